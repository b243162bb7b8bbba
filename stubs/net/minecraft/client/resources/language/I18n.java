// Stand-in for the game's translation lookup. No language file is loaded here, so, as the game does
// for a key it has no translation for, the key itself is formatted and returned.
package net.minecraft.client.resources.language;

public class I18n {
    public static String m_118938_(String key, Object... args) {
        return String.format(key, args);
    }
}
