/*
 * Sets FilesUploadControl.userControl from a Provider, so each service instance gets whatever the
 * provider returns when injection runs.
 */
package br.com.bravator.mobile.logs;

import br.com.bravator.mobile.db.UserControl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilesUploadControl_MembersInjector
    implements MembersInjector<FilesUploadControl> {
  private final Provider<UserControl> userControlProvider;

  public FilesUploadControl_MembersInjector(Provider<UserControl> userControlProvider) {
    // The assert only checks when Java assertions are enabled.
    assert userControlProvider != null;
    this.userControlProvider = userControlProvider;
  }

  public static MembersInjector<FilesUploadControl> create(
      Provider<UserControl> userControlProvider) {
    return new FilesUploadControl_MembersInjector(userControlProvider);
  }

  @Override
  public void injectMembers(FilesUploadControl instance) {
    // A null instance throws here; injectUserControl below has no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userControl = userControlProvider.get();
  }

  public static void injectUserControl(
      FilesUploadControl instance, Provider<UserControl> userControlProvider) {
    instance.userControl = userControlProvider.get();
  }
}
