/*
 * Records finished downloads in the default Realm. On a DOWNLOAD_CONCLUIDO event carrying a
 * DownloadData, it builds a Download entity stamped with the current time and writes it in a
 * transaction. The entity is kept in a field between building and writing, so the no-argument
 * invoke writes whatever was built last.
 */
package br.com.bravator.mobile.utils;

import br.com.bravator.mobile.models.entity.Download;
import br.com.bravator.mobile.utils.component.observercomponent.ObserverType;
import br.com.bravator.mobile.utils.component.observercomponent.interfaces.ObserverData;
import br.com.bravator.mobile.utils.domain.DownloadData;

import io.realm.Realm;

import java.util.Date;

public class DownloadControl implements ObserverData {
    private Download download;

    public void invoke() {
        // Opens its own default-Realm instance and closes it after the write. copyToRealmOrUpdate
        // replaces any stored row with the same primary key.
        final Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(download);
            }
        });
        realm.close();
    }

    public void invoke( DownloadData downloadData )
    {
        this.download = new Download( downloadData.getName(),
                                      downloadData.getTamanho(),
                                      Long.valueOf( downloadData.getIdProtocolo() ),
                                      new Date() );

        invoke();
    }

    @Override
    public void onUpdate( ObserverType type , Object data ) {
        switch ( type ) {
            case DOWNLOAD_CONCLUIDO:
                // data must not be null here. Only the exact DownloadData class is accepted, so
                // subclasses and other payloads are ignored.
                if ( data.getClass().equals( DownloadData.class ) ) {
                    invoke( (DownloadData) data );
                }
                break;

            default:
                break;
        }
    }
}
