# Gives an item to the player who runs it.
# @param item string The item id
# @param count int How many
# @return 1 when the item was given
$give @s $(item) $(count)
