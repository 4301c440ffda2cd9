/*
 * Declares the application-wide Dagger component, marked @Singleton and built from AppModule and
 * ProviderModule, through which activities, fragments, services and database helpers request their
 * injected members. Each inject overload is matched by the argument's static type, so callers must
 * pass an object typed as one of the listed classes to receive that class's members.
 */
package br.com.bravator.mobile.di.components;

import br.com.bravator.mobile.authentication.AuthenticateUser;
import br.com.bravator.mobile.componentes.BaseActivity;
import br.com.bravator.mobile.componentes.protocolos.gerenciamento.ControleNotificacoes;
import br.com.bravator.mobile.db.GCForDB;
import br.com.bravator.mobile.db.UserControl;
import br.com.bravator.mobile.di.modules.AppModule;
import br.com.bravator.mobile.di.modules.ProviderModule;
import br.com.bravator.mobile.gcm.ConfiguracoesGCM;
import br.com.bravator.mobile.gcm.JBNetworkAlertas;
import br.com.bravator.mobile.gcm.RegistrationIntentService;
import br.com.bravator.mobile.logs.FilesUploadControl;
import br.com.bravator.mobile.models.schemas.MigrationDB;
import br.com.bravator.mobile.seguranca.SegurancaUsuario;
import br.com.bravator.mobile.seguranca.ValidaLogin;
import br.com.bravator.mobile.utils.UtilsDB;
import br.com.bravator.mobile.views.Main;
import br.com.bravator.mobile.views.WebNavigator;
import br.com.bravator.mobile.views.WebViewFragment;
import br.com.bravator.mobile.views.configuracoes.LoginActivity;
import br.com.bravator.mobile.views.downloads.DownloadView;
import br.com.bravator.mobile.views.network.NetworkActivity;
import br.com.bravator.mobile.views.protocolos.ProtocolosControls;
import br.com.bravator.mobile.views.protocolos.ProtocolosFragment;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = { AppModule.class, ProviderModule.class })
public interface ProviderComponent {

    // Takes and returns an AppModule. The generated implementation hands back the same object and
    // leaves the component's graph unchanged.
    AppModule app(AppModule module);
    // GCForDB, ProtocolosFragment, MigrationDB and UtilsDB all get no-op injection in the
    // generated implementation, so calls for them leave the object unchanged.
    void inject(GCForDB gcForDB);
    void inject(UserControl userControl);
    void inject(SegurancaUsuario segurancaUsuario);
    void inject(FilesUploadControl filesUploadControl);
    void inject(BaseActivity baseActivity);
    void inject(Main main);
    void inject(WebNavigator webNavigator);
    void inject(WebViewFragment webViewFragment);
    void inject(AuthenticateUser.Login login);
    void inject(ValidaLogin validaLogin);
    void inject(ProtocolosControls protocolosControls);
    void inject(ProtocolosFragment protocolosFragment);
    void inject(DownloadView downloadView);
    void inject(RegistrationIntentService registrationIntentService);
    void inject(JBNetworkAlertas jbNetworkAlertas);
    void inject(ControleNotificacoes.ControleNotificacoesService controleNotificacoes);
    void inject(ConfiguracoesGCM configuracoesGCM);
    void inject(NetworkActivity networkActivity);
    void inject(LoginActivity loginActivity);
    void inject(MigrationDB migrationDB);
    void inject(UtilsDB utilsDB);
}
