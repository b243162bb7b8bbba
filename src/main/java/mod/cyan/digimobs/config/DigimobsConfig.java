/*
 * Reads two boolean switches from a properties file into shared static holders. Every load
 * overwrites both, so loading with no file resets them to false.
 */
package mod.cyan.digimobs.config;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

/**
 * The server settings, read from digimobs-server.properties in the game folder's config directory.
 * A setting the file does not hold is false, and so are both when there is no file.
 */
public class DigimobsConfig
{
    public static final String FILE = "digimobs-server.properties";

    public static class ServerConfig
    {
        public static final BooleanValue ENABLEDOTMODE = new BooleanValue();
        public static final BooleanValue ENABLESDMODE = new BooleanValue();
    }

    public static class BooleanValue
    {
        public boolean value;
    }

    public static void load(Path configDir)
    {
        Properties settings = new Properties();
        Path file = configDir.resolve(FILE);
        // With no file the properties stay empty, getProperty returns null, and
        // Boolean.parseBoolean turns that into false.
        if (Files.exists(file))
        {
            try (Reader in = Files.newBufferedReader(file))
            {
                settings.load(in);
            }
            catch (IOException e)
            {
                // A read failure propagates unchecked and so aborts whatever called load, such as
                // the mod's constructor.
                throw new UncheckedIOException(e);
            }
        }
        // parseBoolean accepts only true, in any casing, so no reads as false. The keys must match
        // exactly.
        ServerConfig.ENABLEDOTMODE.value = Boolean.parseBoolean(settings.getProperty("enableDotMode"));
        ServerConfig.ENABLESDMODE.value = Boolean.parseBoolean(settings.getProperty("enableSDMode"));
    }
}
