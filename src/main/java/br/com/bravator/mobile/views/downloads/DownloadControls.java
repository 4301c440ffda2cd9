/*
 * Supplies the download list's data and item behaviour to AutoBinder. getData reads every Download
 * record from Realm, newest first, bindView hands each one to the row's data-binding layout, and a
 * click opens the matching file from the download folder. DownloadSwipeListener starts a removal
 * timer when a row's right panel opens; on close it removes at once or cancels and refreshes,
 * depending on the holder's controleSwipe and remocao flags. RemoveItem deletes the file and then
 * the record.
 */
package br.com.bravator.mobile.views.downloads;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;

import br.com.bravator.mobile.databinding.FragmentDownloadSwipeableBinding;
import br.com.bravator.mobile.dismiss_on_swipe.autoBinder.helpers.AutoBinderControls;
import br.com.bravator.mobile.dismiss_on_swipe.autoBinder.helpers.AutoBinderViewHolder;
import br.com.bravator.mobile.dismiss_on_swipe.listener.SwipeListener;
import br.com.bravator.mobile.domain.RecyclerViewModels.DownloadItemModel;
import br.com.bravator.mobile.models.entity.Download;
import br.com.bravator.mobile.utils.L;
import br.com.bravator.mobile.utils.UtilsAlertas;
import br.com.bravator.mobile.utils.UtilsDownloads;
import br.com.bravator.mobile.utils.UtilsFiles;

import com.marshalchen.ultimaterecyclerview.swipe.SwipeLayout;

import io.realm.Realm;
import io.realm.Sort;

import java.io.File;
import java.util.List;

/*** Controla as funcionalidades da lista*/
class DownloadControls extends AutoBinderControls<DownloadViewHolder, Download> {

	/**
	 * Used for alerts, the open-file intent and file deletion.
	 */
	private Activity downloadView;
	/** Opened on the first read and kept, since the list shows its live results. */
	private Realm realm;


	DownloadControls(Activity downloadView) {
		this.downloadView = downloadView;
	}

	@Override
	public void bindView(AutoBinderViewHolder<Download> mView) {
		mView.setItemID(mView.getItem().getID());

		DownloadItemModel itemModel = new DownloadItemModel(mView.getItem());

		// getBinding returns null unless the row view was inflated through data binding.
		FragmentDownloadSwipeableBinding binding = DataBindingUtil.getBinding(mView.getView());
		binding.setDownload(itemModel);
	}

	@Override
	public List<Download> getData() {
		if (realm == null) {
			realm = Realm.getDefaultInstance();
		}
		// Sorting by dataDownload descending puts the newest download first.
		return realm.where(Download.class).findAll().sort("dataDownload", Sort.DESCENDING);
	}

	// Evento emitido toda vez que o frame de empty view for exibido
	@Override
	public void onEmptyViewShow(View mView) {
		L.i("Empty");
	}

	@Override
	public DownloadViewHolder getNewViewHolder(View view) {
		return new DownloadViewHolder(view);
	}

	@Override
	public void onItemClick(final DownloadViewHolder viewHolderMOD) {
		super.onItemClick(viewHolderMOD);

		Intent i;
		// The record can outlive its file, hence the existence check before opening.
		File file = new File(UtilsFiles.getCaminhoDownload(), viewHolderMOD.getItem().getFileName());

		if (!file.exists()) {
			UtilsAlertas.alertaWarningWithButton("Arquivo não encontrado!", downloadView);
		} else {
			i = UtilsDownloads.getOpenFileIntent(file, downloadView);

			try {
				// A negative request code makes this behave like startActivity, with no result
				// delivered; a failure such as no app for the file type is only logged.
				downloadView.startActivityForResult(i, -1);
			} catch (Exception e) {
				L.e("Error ao abrir arquivo: " + file.getName());
			}
		}
	}

	@Override
	public void SwipeDireito(Boolean mostrarDesfazer, DownloadViewHolder viewHolderMOD) {
		// Clearing remocao means the coming onClose cancels and refreshes instead of removing.
		viewHolderMOD.setRemocao(false);
		autoBinder.getAdapterController().cancelTimer(viewHolderMOD);
		autoBinder.getAdapter().closeItem(viewHolderMOD.position);

	}

	@Override
	public void RemoveItem(final DownloadViewHolder viewHolderMOD) {
		// The file is deleted before the record because its name is read from the record, which is
		// unreadable after deleteFromRealm.
		super.RemoveItem(viewHolderMOD);
		autoBinder.getAdapter().closeItem(viewHolderMOD.position);
		File file = new File(UtilsFiles.getCaminhoDownload(), viewHolderMOD.getItem().getFileName());
		UtilsFiles.deleteFile(file, downloadView);

		// A short-lived instance closed right after, leaving the field realm open for the list.
		Realm realm = Realm.getDefaultInstance();
		realm.executeTransaction(new Realm.Transaction() {
			@Override
			public void execute(Realm realm) {
				viewHolderMOD.getItem().deleteFromRealm();
			}
		});
		realm.close();
	}

	@Override
	public SwipeListener getSwipeListener(DownloadViewHolder mView) {
		return new DownloadSwipeListener(mView);
	}

	private class DownloadSwipeListener extends SwipeListener<DownloadViewHolder> {

		DownloadSwipeListener(DownloadViewHolder view) {
			super(view);
		}

		@Override
		public void onOpen(SwipeLayout layout) {
			super.onOpen(layout);

			// Marks the swipe as started and removal as pending, then starts the timer that
			// removes the row.
			getView().setControleSwipe(Boolean.TRUE);
			getView().setRemocao(Boolean.TRUE);
			autoBinder.getAdapterController().timerRemove(getView());

		}

		@Override
		public void onClose(SwipeLayout layout) {
			super.onClose(layout);

			// Acts only after an onOpen set controleSwipe, and resets it so a repeated close does
			// nothing.
			if (getView().getControleSwipe()) {

				if (getView().isRemocao())
					autoBinder.getAdapterController().closeTimedInstant(getView());
				else {
					autoBinder.getAdapterController().cancelTimer(getView());
					autoBinder.getAdapterController().refreshItem(getView());
				}
				getView().setControleSwipe(Boolean.FALSE);
			}
		}

		@Override
		protected String getDescription() {
			// The record may already be deleted, so an invalid item yields "" rather than a field
			// read.
			return getView() != null && getView().getItem().isValid() ? getView().getItem().getFileName() : "";

		}
	}

}
