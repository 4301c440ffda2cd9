/*
 * Assigns DownloadView's inherited mDimensoes and mUserControl fields from two providers, with
 * create as a static factory.
 */
package br.com.bravator.mobile.views.downloads;

import br.com.bravator.mobile.db.UserControl;
import br.com.bravator.mobile.utils.singleton.Dimensoes;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DownloadView_MembersInjector implements MembersInjector<DownloadView> {
	  private final Provider<Dimensoes> mDimensoesProvider;
	  private final Provider<UserControl> mUserControlProvider;

	  public DownloadView_MembersInjector(
	      Provider<Dimensoes> mDimensoesProvider,
	      Provider<UserControl> mUserControlProvider) {
	    assert mDimensoesProvider != null;
	    this.mDimensoesProvider = mDimensoesProvider;
	    assert mUserControlProvider != null;
	    this.mUserControlProvider = mUserControlProvider;
	  }

	  public static MembersInjector<DownloadView> create(
	      Provider<Dimensoes> mDimensoesProvider,
	      Provider<UserControl> mUserControlProvider) {
	    return new DownloadView_MembersInjector(mDimensoesProvider, mUserControlProvider);
	  }

	  @Override
	  public void injectMembers(DownloadView instance) {
	    // Explicit check, since the field writes below would fail partway on a null instance.
	    if (instance == null) {
	      throw new NullPointerException("Cannot inject members into a null reference");
	    }
	    instance.mDimensoes = mDimensoesProvider.get();
	    instance.mUserControl = mUserControlProvider.get();
	  }
	}
