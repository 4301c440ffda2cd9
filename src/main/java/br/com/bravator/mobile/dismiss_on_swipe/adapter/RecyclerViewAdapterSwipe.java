/*
 * Base adapter for swipeable UltimateRecyclerView lists whose items live in the base class's
 * source list. Subclasses supply bindViewHolderText and getAnimationType. onBindViewHolder skips
 * header and extra rows, hands data rows to bindViewHolderText, and, when animation is on, plays
 * an entrance animation once per new position past a threshold. remove, swapItem and swap only
 * notify the view, so edits to the list itself stay with the caller.
 */
package br.com.bravator.mobile.dismiss_on_swipe.adapter;

import android.animation.Animator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.AbsListView;

import br.com.bravator.mobile.dismiss_on_swipe.autoBinder.helpers.AutoBinderControls;
import br.com.bravator.mobile.dismiss_on_swipe.autoBinder.helpers.AutoBinderViewHolder;
import br.com.bravator.mobile.utils.L;

import com.marshalchen.ultimaterecyclerview.SwipeableUltimateViewAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;

import java.util.LinkedList;
import java.util.List;

import jp.wasabeef.recyclerview.internal.ViewHelper;

public abstract class RecyclerViewAdapterSwipe<VH extends AutoBinderViewHolder<Type>,Type>
        extends SwipeableUltimateViewAdapter<Type> {
    /**
     * Read with auto-unboxing in onBindViewHolder, so setAnimar must run before the first bind.
     */
    private Boolean animar;
    private AutoBinderControls<VH,Type> mListener;

    protected List<VH> viewHolders = new LinkedList<>();
    private final UltimateRecyclerView mRecyclerView;
    /**
     * Highest position animated so far; only positions past it animate, so scrolling back does not
     * replay entrances.
     */
    private Integer mLastPosition = 0;
    /**
     * Positions up to this value never animate; the constructor raises it from 4 to 10.
     */
    private Integer positionAnimStart = 4;
    private Interpolator mInterpolator   = new LinearInterpolator();

    public RecyclerViewAdapterSwipe(List<Type> items, AutoBinderControls<VH,Type> listener, UltimateRecyclerView recyclerView) {
        super(items);
        mRecyclerView = recyclerView;
        setItems(items);
        setListener(listener);
        setPositionAnimStart(10);
    }

    public UltimateRecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public List<Type> getItems() {
        return source;
    }

    public void setItems(List<Type> mItems) {
        this.source = mItems;
    }

    public Integer size(){ return getItems() != null ? getItems().size() : 0;}

    //***************Metodos Padrao Recyclerview*******************************//

    public Context getContext(){
        return mRecyclerView.getContext();
    }

    public int getWidth() {
        return mRecyclerView.getWidth();
    }

    public int getChildCount() {
        return mRecyclerView.getChildCount();
    }

    public void getLocationOnScreen(int[] locations){
        mRecyclerView.getLocationOnScreen(locations);
    }

    public View getChildAt(int index){
        return mRecyclerView.getChildAt(index);
    }

    /**
     * Asks the inner RecyclerView for the child's adapter position rather than its index among
     * visible children.
     */
    public int getChildPosition(View child){
        return mRecyclerView.mRecyclerView.getChildAdapterPosition(child);
    }

    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept){
        mRecyclerView.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    /***********************************************************************/

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos){
        super.onBindViewHolder(holder, pos);

        // Binds only data rows. The position must be below getItemCount; with a header it must lie
        // in 1..size, and without one in 0..size-1. For 3 items and a header, positions 1, 2 and 3
        // bind and 0 is skipped. The position is passed on unshifted, so subclasses with a header
        // subtract 1 themselves.
        if( pos < getItemCount() && (
                customHeaderView != null ? pos <= getItems().size() : pos < getItems().size()) && (customHeaderView == null || pos > 0)){

            bindViewHolderText((VH) holder,pos);
        }

        //Animação
        if( getAnimar() ){
            // Example with the start at 10 and last position 0: position 11 animates and becomes
            // the last position; 9, or 11 again, is cleared; 12 animates next.
            if( pos > positionAnimStart && pos > getLastPosition() ){
                for (Animator anim : getAdapterAnimations(holder.itemView, getAnimationType())) {
                    anim.setDuration(300).start();
                    anim.setInterpolator(mInterpolator);
                }
                setLastPosition(pos);
            }else{
                // Resets view properties that an animation may have left on a recycled view.
                ViewHelper.clear(holder.itemView);
            }
        }

    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public long generateHeaderId(int position) {
        // Every position reports header id 0.
        return 0;
    }

    @Override
    public UltimateRecyclerviewViewHolder onCreateViewHolder(ViewGroup parent) {
        return super.onCreateViewHolder(parent);
    }

    /**
     * Total de itens da lista
     */
    @Override
    public int getAdapterItemCount() {
        return getItems().size();
    }

    /**
     * Método para mover item para nova posição
     * @param fromPosition
     * @param toPosition
     */
    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // The backing list is reordered before the base implementation runs, so whatever it
        // triggers reads the new order.
        swapPositions(fromPosition, toPosition);
        super.onItemMove(fromPosition, toPosition);
    }

    public void remove(int position){
        // Only closes the swiped row and notifies; callers remove the item from getItems()
        // beforehand.
        closeItem(position);
        notifyItemRemoved(position);

        if( isEmpty())
            notifyDataSetChanged();

    }

    /*
	 * Faz o refresh do item na posição informada
	 */
    public void swapItem(Type value,Integer position){
        // value is not used: the entry must already be updated in the list, and this only redraws
        // that position.
        notifyItemChanged(position);
    }

    public void swap(List<Type> mValues){
        // Keeps the given list itself, not a copy, then redraws every row.
        setItems(mValues);
        notifyDataSetChanged();
    }

    public void clear(){
        clearInternal(getItems());
    }

    public void onTouchEvent(MotionEvent e){
        mRecyclerView.onTouchEvent(e);
    }

    /**
     * Adapts a list-view scroll listener so it can be added to a RecyclerView.
     */
    public RecyclerView.OnScrollListener makeScrollListener(AbsListView.OnScrollListener l){
        return new ScrollListener(l);
    }

    public abstract void bindViewHolderText(VH viewHolder, Integer position);

    public abstract UltimateViewAdapter.AdapterAnimationType getAnimationType();

    public Boolean getAnimar() {
        return animar;
    }

    public void setAnimar(Boolean animar) {
        this.animar = animar;
    }

    public Integer getLastPosition() {
        return mLastPosition;
    }

    public void setLastPosition(Integer mLastPosition) {
        this.mLastPosition = mLastPosition;
    }

    public AutoBinderControls<VH,Type> getListener() {
        return mListener;
    }

    public void setListener(AutoBinderControls<VH,Type> mListener) {
        this.mListener = mListener;
    }

    /**
     * Forwards only scroll state changes, with null for the list view argument, so the wrapped
     * listener must not use that argument; scroll offsets are only logged.
     */
    private static class ScrollListener extends RecyclerView.OnScrollListener {


        private final AbsListView.OnScrollListener l;

        public ScrollListener(AbsListView.OnScrollListener l) {
            this.l = l;
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            L.i("Scroll "+newState);
            l.onScrollStateChanged(null, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            L.i("Scroll Ehool"+dx+" : "+dy);
        }
    }

    public void setPositionAnimStart(Integer positionAnimStart) {
        this.positionAnimStart = positionAnimStart;
    }

}
