/*
 * Shows the downloads list. onCreate injects, builds an AutoBinder with DownloadControls, an empty
 * view and a right-swipe row layout, then creates the view; onStart starts the binder, so onCreate
 * must have built it first. Between onResume and onStop the activity is registered with
 * EventTypeObserved and reloads the list on DOWNLOAD_CONCLUIDO.
 */
package br.com.bravator.mobile.views.downloads;

import android.os.Bundle;
import android.support.v4.view.GravityCompat;

import br.com.bravator.mobile.R;
import br.com.bravator.mobile.componentes.BaseActivity;
import br.com.bravator.mobile.di.Injector;
import br.com.bravator.mobile.dismiss_on_swipe.autoBinder.core.AutoBinder;
import br.com.bravator.mobile.logs.Analytics;
import br.com.bravator.mobile.models.entity.Download;
import br.com.bravator.mobile.utils.component.observercomponent.EventTypeObserved;
import br.com.bravator.mobile.utils.component.observercomponent.ObserverType;
import br.com.bravator.mobile.utils.component.observercomponent.interfaces.Observer;

public class DownloadView extends BaseActivity implements Observer {

	// Variaveis
	private AutoBinder<DownloadViewHolder, Download> autoBinder;

	@Override
	public void onBackPressed() {

		// An open drawer is closed first; otherwise the screen just finishes.
		if (drawer.isDrawerOpen(GravityCompat.START))
			drawer.closeDrawer(GravityCompat.START);
		else
			finish();
	}

	@Override
	public void onResume() {
		Analytics.trackScreenView(this.getClass().getSimpleName());

		EventTypeObserved.getInstance().addObserver(this);
		super.onResume();
	}

	@Override
	protected void onStop() {
		EventTypeObserved.getInstance().removeObserver(this);
		super.onStop();
	}

	@Override
	protected void onStart() {
		this.autoBinder.onStart();
		super.onStart();
	}

	@Override
	public void onUpdate(ObserverType key) {
		// Other keys are ignored.
		if (key.equals(ObserverType.DOWNLOAD_CONCLUIDO))
			autoBinder.atualizarLista();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState, Boolean teste) {

		setContentView(R.layout.fragment_downloads_list);

		// Injection runs before the binder is built.
		Injector.getInstance().getInject().inject(this);

		DownloadControls downloadControls = new DownloadControls(this);

		autoBinder = new AutoBinder<DownloadViewHolder, Download>(findViewById(R.id.base_download), R.id.download_lista, this)
				.withEmptyView(R.layout.frame_download_empty)
				.withControlsItem(downloadControls);

		// Only a right swipe layout is set, matching DownloadViewHolder returning null for the
		// left.
		autoBinder.LayoutItemIDsBuilder()
				.withIdLayout(R.layout.fragment_download_swipeable)
				.withCenter(R.id.content_download)
				.withSwipeLayoutDireita(R.id.download_deletado)
				.withAnimar(true)
				.build();

		autoBinder.createView();
	}
}
