/*
 * Mixin accessor interface giving getters for three private list fields of class_437. Code that
 * casts a class_437 instance to this interface reads those lists directly.
 */
package sollelor.mcfdoc.client.mixin;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_364;
import net.minecraft.class_4068;
import net.minecraft.class_437;
import net.minecraft.class_6379;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Environment(EnvType.CLIENT)
@Mixin(class_437.class)
public interface AccessorScreen {
    /**
     * Each getter is prefixed "mcfdoc_", which keeps its name distinct from other methods on the
     * target class.
     */
    @Accessor("field_33816")
    List<class_4068> mcfdoc_getRenderables();
    @Accessor("field_22786")
    List<class_364> mcfdoc_getChildren();
    @Accessor("field_33815")
    List<class_6379> mcfdoc_getNarratables();
}
