package modifier;

import app.descriptors.MenuItemHolder;
import app.descriptors.ProtectedModifier;

/**
 * Singleton modifier named "protected_static". It reports its display name as "protected" followed
 * by a block comment, and uses ProtectedModifier as its root.
 */
public final class ProtectedStaticModifier extends MenuItemHolder {

    public static final ProtectedStaticModifier PROTECTED_STATIC = new ProtectedStaticModifier("protected_static", true);

    public ProtectedStaticModifier(String name, boolean flag) {
        super(name, flag);
    }

    @Override
    public final String getName() {
        // When emitted as source text, the part inside the comment markers is inert, so this reads
        // as plain "protected".
        return "protected/*protected static*/";
    }

    @Override
    public final MenuItemHolder getRoot() {
        return ProtectedModifier.INSTANCE;
    }
}
