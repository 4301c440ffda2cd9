/*
 * Reads, saves and invalidates the stored user, injecting a fresh Realm and Context before
 * database access. Each UserControl registers with EventTypeObserved when built and unregisters
 * when finalized. An update event clears mRealm, and setUsuario closes it after writing, so the
 * methods re-inject instead of reusing the field.
 */
package br.com.bravator.mobile.db;

import android.content.Context;

import br.com.bravator.mobile.di.Injector;
import br.com.bravator.mobile.models.entity.Usuario;
import br.com.bravator.mobile.utils.L;
import br.com.bravator.mobile.utils.Preferencias$Processed;
import br.com.bravator.mobile.utils.component.observercomponent.EventTypeObserved;
import br.com.bravator.mobile.utils.component.observercomponent.ObserverType;
import br.com.bravator.mobile.utils.component.observercomponent.interfaces.Observer;
import br.com.bravator.mobile.views.configuracoes.LoginActivity;

import com.splunk.mint.Mint;

import io.realm.Realm;

import javax.inject.Inject;

public class UserControl implements Observer {

    @Inject public Realm mRealm;
    @Inject Context mContext;


    public UserControl() {

        EventTypeObserved.getInstance().addObserver(this);
    }

    @Override
    protected void finalize() throws Throwable {

        EventTypeObserved.getInstance().removeObserver(this);
        super.finalize();
    }

    private void inject() {
        Injector.getInstance().getInject().inject(this);
    }

    public Usuario getUsuario() {
        inject();
        // Only the first Usuario is read; when none is stored, Usuario.EMPTY() is returned instead
        // of null.
        Usuario usuario = mRealm.where(Usuario.class).findFirst();

        usuario = (usuario == null ? Usuario.EMPTY() : usuario);

        Mint.addExtraData("email", usuario.getLogin());

        return usuario;
    }

    public void setUsuario(Usuario usuario) {
        inject();

        mRealm.beginTransaction();
        // Besides the Realm write, the login is attached to Mint crash reports and saved as the
        // email preference.
        Mint.addExtraData("email", usuario.getLogin());

        Preferencias$Processed.getInstance().setEmail(usuario.getLogin());

        mRealm.copyToRealmOrUpdate(usuario);
        mRealm.commitTransaction();

        if (!mRealm.isClosed()) {
            mRealm.close();
        }

        L.d("Usuário inserido/alterado, Email: " +usuario.getLogin());

        EventTypeObserved.getInstance().notifyObserver(UserControl.class, ObserverType.ATUALIZAR);
    }

    public void invalidar() {
        // getUsuario also re-injects mRealm and mContext, which the transaction and the login
        // start below rely on.
        final Usuario usuario = getUsuario();

        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                usuario.setValido(false);
            }
        });

        LoginActivity.start(mContext);
    }

    @Override
    public void onUpdate(ObserverType type) {
        mRealm = null;
    }
}
