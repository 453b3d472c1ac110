package app.ui.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The binder's own viewType only orders items in insertSorted. The adapter's view type for it is
 * the viewTypes key of its class.
 */
public abstract class ItemViewBinder<T> {

    /**
     * Field reference to the data of this view holder binder.
     */
    private T data;
    /**
     * The {@link RecyclerView} view type this <b>ItemViewBinder</b> represents
     */
    private int viewType;
    /**
     * Returns the binding data for the view holder.
     *
     * @return The bound data.
     */
    public T getData() {
        // null until setData is called.
        return data;
    }

    /**
     * Fetches the view type for the binder.
     *
     * @return the view type.
     */
    public int getViewType() {
        // 0 until setViewType is called. Set it before insertSorted, which reads it for this
        // binder and every existing one.
        return viewType;
    }

    /**
     * Assigns the internal binding data.
     *
     * @param data The data to bind.
     */
    public void setData(T data) {
        this.data = data;
    }


    /**
     * Sets the view type this ViewBinder represents.
     *
     * @param viewType the viewType to set
     */
    public final void setViewType(int viewType) {
        // Final, so subclasses cannot change how the sort key is stored.
        this.viewType = viewType;
    }

    /**
     * Creates the proper {@link RecyclerView.ViewHolder} to render the data in this
     * binder.
     *
     * @param viewType  The view type associated with the view holder.
     * @param container The container that will hold the created view holder.
     * @return A {@code ViewHolder} object.
     */
    public abstract RecyclerView.ViewHolder createViewHolder(ViewGroup container, int viewType);

    /**
     * Binds the internal binding data with the specified view holder.
     *
     * @param root   The view holder that should be bound.
     * @param pos The position of the item in the adapter.
     */
    public abstract void bind(RecyclerView.ViewHolder root, int pos);

    /**
     * Binds the specified view holder.
     *
     * @param root The view holder that should be bound.
     * @param pos  The position of the item in the adapter.
     * @param payloads  Partial change objects to avoid rendering the entire view
     */
    public void bindWithPayloads(RecyclerView.ViewHolder root, int pos, List<Object> payloads) {

    }
}
