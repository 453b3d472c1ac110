// A small stand-in for the Groupie library (com.xwray.groupie), written from its callers in this
// app: a Group is a run of list items that a GroupAdapter shows one after the other.
package com.xwray.groupie;

import androidx.annotation.NonNull;

public interface Group {

    int getItemCount();

    @NonNull
    Item getItem(int position);

    void registerGroupDataObserver(@NonNull GroupDataObserver observer);

    void unregisterGroupDataObserver(@NonNull GroupDataObserver observer);
}
