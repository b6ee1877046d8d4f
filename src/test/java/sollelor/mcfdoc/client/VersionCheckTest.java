/*
 * Checks that, with a version page reading 2.2.0, the first /mcfdoc gives no screen but an
 * old-version notice, and the next /mcfdoc opens the generator screen.
 */
package sollelor.mcfdoc.client;

import static net.sollelor.mcfdoc.TestSupport.takeOutput;
import static net.sollelor.mcfdoc.TestSupport.write;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import host.GameHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Its own class, so the first open of this JVM is the one that checks the version.
 */
class VersionCheckTest {
    @Test
    void outdatedVersionGivesANoticeAndTheNextCommandOpensTheScreen(@TempDir final Path dir) throws Exception {
        takeOutput();
        // Points the version page at a local file holding 2.2.0, the newer version named in the
        // expected notice.
        System.setProperty("mcfdoc.versionPage", write(dir.resolve("current"), "2.2.0").toUri().toString());
        GameHost.start();
        assertNull(GameHost.openScreen());
        assertTrue(takeOutput().contains("This mod uses an old version of MCFDoc (2.1.0 vs 2.2.0)"));
        assertNotNull(GameHost.openScreen());
    }
}
