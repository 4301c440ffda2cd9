/*
 * Holds one download row: the remocao flag, the right-swipe view, no left-swipe view, and a grey
 * highlight while selected that clears to transparent. remocao starts null; onOpen and
 * SwipeDireito set it before onClose reads it.
 */
package br.com.bravator.mobile.views.downloads;

import android.graphics.Color;
import android.view.View;

import br.com.bravator.mobile.R;
import br.com.bravator.mobile.dismiss_on_swipe.autoBinder.helpers.AutoBinderViewHolder;
import br.com.bravator.mobile.models.entity.Download;

class DownloadViewHolder extends AutoBinderViewHolder<Download> {

	private Boolean remocao;

	DownloadViewHolder(View itemView) {
		super(itemView);
	}

	Boolean isRemocao() {
		return remocao;
	}

	void setRemocao(Boolean remocao) {
		this.remocao = remocao;
	}

	@Override
	public View getSwipeDireita() {
		return mView.findViewById(R.id.down_cancelar);
	}

	@Override
	public View getSwipeEsquerda() {
		return null;
	}

	@Override
	public void onItemSelected() {
		itemView.setBackgroundColor(Color.LTGRAY);
	}

	@Override
	public void onItemClear() {
		itemView.setBackgroundColor(Color.TRANSPARENT);
	}

	@Override
	public String toString() {
		// Reads the item's file name, so an item must be bound.
		return super.toString() + " '" + getItem().getFileName() + "'";
	}

}
