/*
 * Maps a numeric index to an entry of the held list. Kind 0 returns that entry as a Character; any
 * other kind still reads the entry but returns null.
 */
package pridanix.tv.ui.screens.allservers;

import java.util.List;

public final class CharAtIndexFunction implements kotlin.jvm.functions.Function1 {

    public final List characters;
    public final int kind;

    // Returns the character at the given index
    public CharAtIndexFunction(kotlin.jvm.functions.Function1 ignored, List characters) {
        // This constructor ignores its function argument and always selects kind 0.
        this.kind = 0;
        this.characters = characters;
    }

    public CharAtIndexFunction(List characters, int kind) {
        this.kind = kind;
        this.characters = characters;
    }

    @Override
    public final Object invoke(Object index) {
        // Any Number is accepted, and intValue truncates a fractional value, so 2.9 reads position
        // 2.
        int position = ((Number) index).intValue();

        switch (kind) {
            case 0: {
                Character c = (Character) characters.get(position);
                return Character.valueOf(c.charValue());
            }

            default: {
                // All other kinds behave identically
                characters.get(position);
                return null;
            }
        }
    }
}
