package app.ui.adapter;

import android.util.Log;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Items are kept in display order as ItemEntry records. Ids come from nextId and are never reused.
 * A binder class's view type is the id of the first item added with that class, so view types
 * start at 1 and 0 means no registered binder.
 */
public abstract class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "b";

    /**
     * Field reference to the maximum id assigned to an item in the adapter.
     * It is increased when inserting each new item into the adapter to enable a
     * unique id per item.
     */
    private int nextId;

    /**
     * Field reference of all the items in this adapter.
     */
    private List<ItemEntry<?>> items = new ArrayList<>();

    /**
     * Field reference to the view types of all the registered binder classes.
     * The key of a view type is the id of the first item added with that binder
     * class, not the position of an item in {@code items}.
     */
    private SparseArray<Class<ItemViewBinder<?>>> viewTypes = new SparseArray<>();


    /**
     * Field reference of the listener that should get notified about adapter changes.
     */
    private ChangeListener listener;

    /**
     * Returns the view type registered for a binder class, or 0 if there is none.
     */
    private int findViewTypeIndex(Class<ItemViewBinder<?>> viewType) {

        // Exact class comparison, so a subclass of a registered binder does not match here.
        for (int i = 0; i < viewTypes.size(); i++) {
            int key = viewTypes.keyAt(i);
            Class<ItemViewBinder<?>> value = viewTypes.get(key);
            if (value.equals(viewType)) {
                return key;
            }
        }

        return 0;
    }

    /**
     * Returns true if a view type already exists in the {@code viewTypes}
     */
    private boolean hasViewType(Class<ItemViewBinder<?>> viewType) {
        // The same exact-class scan as findViewTypeIndex; addItem relies on it to register each
        // binder class only once.
        for (int i = 0; i < viewTypes.size(); i++) {
            int key = viewTypes.keyAt(i);
            Class<ItemViewBinder<?>> value = viewTypes.get(key);
            if (value.equals(viewType)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Marks the item with the specified id as changed, with or without a payload,
     * and notifies the listener.
     *
     * @param itemId     The id of the changed item.
     * @param payload    The partial change object.
     * @param hasPayload Whether the payload should be passed on.
     */
    private void notifyWidgetChanged(int itemId, Object payload, boolean hasPayload) {
        // -1 is the adapter's "no item" id and is rejected before scanning.
        if (itemId == -1) {
            Log.d(TAG, "Nothing to update. Invalid widgetId: -1");
            return;
        }

        int totalItems = items.size();

        for (int i = 0; i < totalItems; i++) {
            // Ids are unique, so the first match is the only one. An id that was removed or never
            // issued falls through the loop and notifies nothing.
            if (items.get(i).id == itemId) {
                if (hasPayload) {
                    notifyItemChanged(i, payload);
                } else {
                    notifyItemChanged(i);
                }

                /* notify the listener when available */
                if (listener != null) {
                    // The listener hears about the change only after the adapter has been notified
                    // for the same index.
                    listener.onItemChanged(this, itemId, i);
                }
                return;
            }
        }
    }

    /**
     * An interface representing a listener which must get notified about changes to an adapter.
     */
    public interface ChangeListener {

        /**
         * Called when an item was inserted into the adapter.
         *
         * @param adapter The adapter that had this item inserted.
         * @param itemId  The inserted item's id.
         * @param index   The index of the item in the adapter.
         */
        void onItemInserted(MultiTypeAdapter adapter, int itemId, int index);

        /**
         * Called when an item was removed from the adapter.
         *
         * @param adapter The adapter that had this item removed.
         * @param itemId  The removed item's id.
         * @param index   The previous index of the item in the adapter.
         */
        void onItemRemoved(MultiTypeAdapter adapter, int itemId, int index);

        /**
         * Called when an item was changed in the adapter.
         *
         * @param adapter The adapter that had this item changed.
         * @param itemId  The changed item's id.
         * @param index   The index of the item in the adapter.
         */
        void onItemChanged(MultiTypeAdapter adapter, int itemId, int index);

    }

    /**
     * An object used by the adapter to keep track of the relationship between
     * the items and view holder binders. The items inserted into the adapter are
     * the data and the view holder binders are handlers used by the adapter to
     * present the data to the recycler view. Each pair of an item and its binder
     * has a unique id assigned by the adapter and this object is used to store
     * those relationships and the assigned id.
     */
    class ItemEntry<T> {

        /**
         * Field reference to the unique id assigned to the item-binder pair by
         * the adapter.
         */
        int id;

        /**
         * Field reference to the binder of the item.
         */
        ItemViewBinder<?> binder;

        public ItemEntry(int id, ItemViewBinder<?> binder) {
            this.id = id;
            this.binder = binder;
        }

    }

    /**
     * Inserts an item into the adapter. Calling this method triggers the
     * adapter to re-render with the newly added item.
     *
     * @param binder The item to insert into the adapter.
     * @param index  The index to insert the item into. If this is -1, the item is
     *               inserted at the bottom of the list.
     * @return The id of the inserted item within the adapter.
     */
    public int addItem(ItemViewBinder<?> binder, int index) {

        // nextId starts at 0 and is pre-incremented, so the first item gets id 1. Any other index
        // goes straight to List.add. Below 0 or above size it throws IndexOutOfBoundsException,
        // and that id is already used up because the argument is evaluated first.
        if (index == -1) {
            /* insert the item to the bottom */
            items.add(new ItemEntry<>(++nextId, binder));
        } else {
            /* insert at the specified index */
            items.add(index, new ItemEntry<>(++nextId, binder));
        }

        /* update viewType details */
        if (!hasViewType((Class<ItemViewBinder<?>>) binder.getClass())) {
            // nextId here equals the new item's id. A class registered earlier keeps its old key,
            // even if the item that created it has been removed.
            viewTypes.put(nextId, (Class<ItemViewBinder<?>>) binder.getClass());
        }

        /* update the view */
        notifyItemInserted((index == -1 ? items.size() - 1 : index));

        /* capture the item id */
        final int itemId = nextId;

        /* notify the listener when available */
        if (listener != null) {
            listener.onItemInserted(this, itemId,
                    (index == -1 ? items.size() - 1 : index));
        }

        /* return the item id to the caller */
        return itemId;
    }

    /**
     * Adds an item binder before the first item whose view type is not lower than
     * the binder's view type, or at the bottom of the list if there is none.
     *
     * @param binder The binder to insert into the adapter.
     * @return The id of the item within the adapter.
     */
    public int insertSorted(ItemViewBinder<?> binder) {

        /* get the tail of the list to cater for items with similar properties */
        int index = items.size();

        // Scanning from the tail and overwriting index leaves the lowest position whose view type
        // is at least the binder's. Example: types [1, 3, 2, 5] and a binder of type 2 give index
        // 1, before the 3. An equal type lands before the first equal entry. With no match, index
        // stays at size and the item is appended.
        for (int i = (items.size() - 1); i >= 0; i--) {
            ItemEntry<?> entry = items.get(i);
            // Compares the binders' own getViewType values, not the adapter view types held in
            // viewTypes.
            if (binder.getViewType() <= entry.binder.getViewType()) {
                index = i;
            }
        }

        /* add the item at the calculated position */
        return addItem(binder, index);
    }

    /**
     * Returns the number of items in this adapter.
     *
     * @return The number of items in this adapter.
     */
    public int itemCount() {
        return items.size();
    }

    /**
     * Returns the index of a widget in the adapter by the widget id.
     *
     * @param widgetId The id of the item to look up.
     * @return The index of the item, or -1 if there is none.
     */
    public int indexOfWidget(int widgetId) {
        // Linear in the number of items; removeItem runs it on every call.
        int totalItems = items.size();

        for (int i = 0; i < totalItems; i++) {
            ItemEntry<?> entry = items.get(i);
            if (entry.id == widgetId) return i;
        }

        return -1;
    }

    /**
     * Removes an item from the adapter.
     *
     * @param itemId The id of the item to be removed.
     */
    public void removeItem(int itemId) {

        // -1 is logged and ignored, as is an id that matches no item.
        if (itemId == -1) {
            Log.d(TAG, "No widget to remove. No id (-1).");
            return;
        }

        /* find the index of the item with the specified id */
        int index = indexOfWidget(itemId);

        /* validate the index */
        if (index == -1) {
            Log.d(TAG, "No position found for the specified widgetId: " + itemId);
            return;
        }

        /* remove the item from the list */
        items.remove(index);

        /* notify the listener when available */
        if (listener != null) {
            // The listener runs after the entry has left items but before notifyItemRemoved(index). The class's
            // viewTypes entry stays, so its view type remains valid for items added later.
            listener.onItemRemoved(this, itemId, index);
        }

        /* remove the item from the view by its index */
        notifyItemRemoved(index);
    }

    /**
     * Re-renders the content for a widget in the adapter.
     *
     * @param itemId The id of the item to re-render.
     */
    public void refreshWidget(int itemId) {
        // Full rebind: with hasPayload false the null payload is never passed on.
        notifyWidgetChanged(itemId, null, false);
    }

    /**
     * Returns the number of items in the adapter.
     */
    @Override
    public int getItemCount() {
        return itemCount();
    }

    /**
     * Returns the view type of the item at the given position.
     */
    @Override
    public int getItemViewType(int position) {
        // Positions past the end and entries without a binder get the subclass's default type.
        // Keep that distinct from registered types, which are item ids of 1 or more.
        if (position >= items.size() || items.get(position).binder == null) {
            return getDefaultViewType(position);
        }

        // addItem registers every binder class, so this yields the id of the first item ever added
        // with this exact class.
        return findViewTypeIndex((Class<ItemViewBinder<?>>) items.get(position).binder.getClass());
    }

    /**
     * Returns the view type for a position that has no binder.
     */
    public abstract int getDefaultViewType(int position);

    /**
     * Binds the item at the given position to the view holder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Positions past the end go to onBindDefault; any present entry is bound by its own
        // binder.
        if (position >= items.size() || items.get(position) == null) {
            onBindDefault(holder, position);
        } else {
            items.get(position).binder.bind(holder, position);
        }
    }

    /**
     * Binds a position that has no item.
     */
    public abstract void onBindDefault(RecyclerView.ViewHolder holder, int position);

    /**
     * Binds the item at the given position to the view holder with partial change objects.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // The base implementation runs first, then the item's or the default payload bind.
        super.onBindViewHolder(holder, position, payloads);

        if (position >= items.size() || items.get(position) == null) {
            onBindDefaultWithPayloads(holder, position, payloads);
        } else {
            items.get(position).binder.bindWithPayloads(holder, position, payloads);
        }
    }

    /**
     * Binds a position that has no item, with partial change objects.
     */
    public abstract void onBindDefaultWithPayloads(RecyclerView.ViewHolder holder, int position, List<Object> payloads);

    /**
     * Creates a view holder for the given view type.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is a key from viewTypes, which is an item id.
        Class<ItemViewBinder<?>> itemViewBinderClass = viewTypes.get(viewType);

        /* search the item view binders using the view type */
        if (itemViewBinderClass != null) {
            // The holder comes from the first item in display order whose binder is of that class
            // or a subclass, not necessarily the item about to be bound. Once every item of a
            // class is removed, the key still resolves but no binder matches, so onCreateDefault
            // is used.
            for (ItemEntry<?> entry : items) {
                Class<?> clazz = entry.binder.getClass();
                if (itemViewBinderClass.isAssignableFrom(clazz)) {
                    return entry.binder.createViewHolder(parent, viewType);
                }
            }
        }

        return onCreateDefault(parent, viewType);
    }

    /**
     * Creates a view holder for a view type that has no registered binder.
     */
    public abstract RecyclerView.ViewHolder onCreateDefault(ViewGroup parent, int viewType);
}
