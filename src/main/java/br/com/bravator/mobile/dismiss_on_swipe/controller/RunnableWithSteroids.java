package br.com.bravator.mobile.dismiss_on_swipe.controller;

import br.com.bravator.mobile.dismiss_on_swipe.autoBinder.helpers.AutoBinderViewHolder;

/**
 * Runnable que guarda a ViewHolder sobre a qual atua
 */
abstract class RunnableWithSteroids<tp extends AutoBinderViewHolder<?>> implements Runnable {

    /**
     * Fixed at creation. If the holder is recycled for another row before run(), the action
     * applies to that row.
     */
    tp item;

    RunnableWithSteroids(tp item) {
        this.item = item;
    }

}
