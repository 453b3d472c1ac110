// A small stand-in for the Groupie library (com.xwray.groupie): a group made of an optional header
// followed by child groups. Changes are passed on to the adapter that shows it.
package com.xwray.groupie;

import androidx.annotation.NonNull;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Section implements Group, GroupDataObserver {

    private Group header;
    private final List<Group> children = new ArrayList<>();
    private final List<GroupDataObserver> observers = new ArrayList<>();

    public void setHeader(@NonNull Group header) {
        if (this.header != null) {
            this.header.unregisterGroupDataObserver(this);
        }
        this.header = header;
        header.registerGroupDataObserver(this);
        notifyChanged();
    }

    /**
     * Groupie's Section.update diffs the old and new children with DiffUtil and passes on
     * fine-grained changes; this stub replaces every child and reports one change of the whole
     * section.
     */
    public void update(@NonNull Collection<? extends Group> groups) {
        for (Group child : children) {
            child.unregisterGroupDataObserver(this);
        }
        children.clear();
        children.addAll(groups);
        for (Group child : children) {
            child.registerGroupDataObserver(this);
        }
        notifyChanged();
    }

    @Override
    public int getItemCount() {
        int count = header == null ? 0 : header.getItemCount();
        for (Group child : children) {
            count += child.getItemCount();
        }
        return count;
    }

    @NonNull
    @Override
    public Item getItem(int position) {
        int offset = position;
        if (header != null) {
            if (offset < header.getItemCount()) {
                return header.getItem(offset);
            }
            offset -= header.getItemCount();
        }
        for (Group child : children) {
            if (offset < child.getItemCount()) {
                return child.getItem(offset);
            }
            offset -= child.getItemCount();
        }
        throw new IndexOutOfBoundsException("Wanted item at " + position + " but there are only " + getItemCount() + " items");
    }

    @Override
    public void registerGroupDataObserver(@NonNull GroupDataObserver observer) {
        observers.add(observer);
    }

    @Override
    public void unregisterGroupDataObserver(@NonNull GroupDataObserver observer) {
        observers.remove(observer);
    }

    @Override
    public void onChanged(@NonNull Group group) {
        notifyChanged();
    }

    private void notifyChanged() {
        for (GroupDataObserver observer : new ArrayList<>(observers)) {
            observer.onChanged(this);
        }
    }
}
