/*
 * Exposes a window of a SourceList without copying: indexes are checked against the slice length,
 * then shifted by offset, so with offset 3, get(2) reads source.get(5).
 */
package app.util.view;

import app.ui.util.AppHelpers;
import app.util.listsource.SourceList;

import java.util.List;

public final class ListSlice extends kotlin.collections.e_2 implements ImmutableList {

    /**
     * This is a slice of the [source] list from [fromIndex], inclusive, to [toIndex], exclusive
     */
    public final SourceList source;

    public final int offset;

    public final int length;

    public ListSlice(SourceList source, int fromIndex, int toIndex) {
        super(0);
        this.source = source;
        this.offset = fromIndex;

        AppHelpers.checkFromToIndex(fromIndex, toIndex, this.source.e());

        this.length = toIndex - fromIndex;
    }

    @Override
    public final int e() {
        return length;
    }

    @Override
    public final Object get(int index) {
        AppHelpers.checkElementIndex(index, length);
        return source.get(offset + index);
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        AppHelpers.checkFromToIndex(fromIndex, toIndex, length);
        // Sub-slices refer to the original source with offsets added, so nesting never chains
        // slices: offset 3 with subList(1, 4) builds ListSlice(source, 4, 7).
        return new app.util.view.ListSlice(source, offset + fromIndex, offset + toIndex);
    }
}
