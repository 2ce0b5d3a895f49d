/*
 * Gives DiffUtil the sizes of two ItemLists and the rules for comparing their items. A null list
 * counts as empty. Two items are the same item when equals() holds, and have the same contents
 * when their hash codes match.
 */
package com.tortelix.soillalaemployer.util;

import android.support.v7.util.DiffUtil;

import com.trecyclerview.multitype.ItemList;

/**
 * 比较新旧列表Diff算法回调
 */
public class DiffCallback extends DiffUtil.Callback {
    private final ItemList oldList;
    private final ItemList newList;

    public DiffCallback(ItemList oldList, ItemList newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        // A null list reports size 0, so DiffUtil never asks for a position in it.
        return oldList != null ? oldList.size() : 0;
    }

    @Override
    public int getNewListSize() {
        return newList != null ? newList.size() : 0;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Items that are equal by value count as one item, even when they are different objects.
        return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Contents compare only by hash code, so an edit that keeps the hash code unchanged is
        // reported as unchanged.
        return oldList.get(oldItemPosition).hashCode() == newList.get(newItemPosition).hashCode();
    }
}
