/*
 * Implements ProviderComponent by building, once at construction, providers from ProviderModule
 * and AppModule, plus one members injector per injectable type that reads from those providers.
 * Each inject call forwards its target to the matching injector, or to a no-op one. The Dimensoes,
 * UserControl, notification service, SegurancaUsuario, Context and Application providers are
 * wrapped in DoubleCheck, so one component instance hands the same object of each to every target.
 * The Realm provider is not wrapped, so each injection asks ProviderModule for a Realm again. The
 * Builder requires an AppModule and defaults ProviderModule.
 */
package br.com.bravator.mobile.di.components;

import android.app.Application;
import android.content.Context;

import br.com.bravator.mobile.authentication.AuthenticateUser;
import br.com.bravator.mobile.authentication.AuthenticateUser_Login_MembersInjector;
import br.com.bravator.mobile.componentes.BaseActivity;
import br.com.bravator.mobile.componentes.BaseActivity_MembersInjector;
import br.com.bravator.mobile.componentes.protocolos.gerenciamento.ControleNotificacoes;
import br.com.bravator.mobile.componentes.protocolos.gerenciamento.ControleNotificacoes_ControleNotificacoesService_MembersInjector;
import br.com.bravator.mobile.db.GCForDB;
import br.com.bravator.mobile.db.UserControl;
import br.com.bravator.mobile.db.UserControl_MembersInjector;
import br.com.bravator.mobile.di.modules.AppModule;
import br.com.bravator.mobile.di.modules.AppModule_ProvidesApplicationFactory;
import br.com.bravator.mobile.di.modules.AppModule_ProvidesContextFactory;
import br.com.bravator.mobile.di.modules.ProviderModule;
import br.com.bravator.mobile.di.modules.ProviderModule_ProvideControleNotificacoesFactory;
import br.com.bravator.mobile.di.modules.ProviderModule_ProvideControleUsuarioFactory;
import br.com.bravator.mobile.di.modules.ProviderModule_ProvideDimensoesFactory;
import br.com.bravator.mobile.di.modules.ProviderModule_ProvideRealmFactory;
import br.com.bravator.mobile.di.modules.ProviderModule_ProvideSegurancaUsuarioFactory;
import br.com.bravator.mobile.gcm.ConfiguracoesGCM;
import br.com.bravator.mobile.gcm.ConfiguracoesGCM_MembersInjector;
import br.com.bravator.mobile.gcm.JBNetworkAlertas;
import br.com.bravator.mobile.gcm.JBNetworkAlertas_MembersInjector;
import br.com.bravator.mobile.gcm.RegistrationIntentService;
import br.com.bravator.mobile.gcm.RegistrationIntentService_MembersInjector;
import br.com.bravator.mobile.logs.FilesUploadControl;
import br.com.bravator.mobile.logs.FilesUploadControl_MembersInjector;
import br.com.bravator.mobile.models.schemas.MigrationDB;
import br.com.bravator.mobile.seguranca.SegurancaUsuario;
import br.com.bravator.mobile.seguranca.SegurancaUsuario_MembersInjector;
import br.com.bravator.mobile.seguranca.ValidaLogin;
import br.com.bravator.mobile.seguranca.ValidaLogin_MembersInjector;
import br.com.bravator.mobile.utils.UtilsDB;
import br.com.bravator.mobile.utils.singleton.Dimensoes;
import br.com.bravator.mobile.views.Main;
import br.com.bravator.mobile.views.Main_MembersInjector;
import br.com.bravator.mobile.views.WebNavigator;
import br.com.bravator.mobile.views.WebNavigator_MembersInjector;
import br.com.bravator.mobile.views.WebViewFragment;
import br.com.bravator.mobile.views.WebViewFragment_MembersInjector;
import br.com.bravator.mobile.views.configuracoes.LoginActivity;
import br.com.bravator.mobile.views.configuracoes.LoginActivity_MembersInjector;
import br.com.bravator.mobile.views.downloads.DownloadView;
import br.com.bravator.mobile.views.downloads.DownloadView_MembersInjector;
import br.com.bravator.mobile.views.network.NetworkActivity;
import br.com.bravator.mobile.views.network.NetworkActivity_MembersInjector;
import br.com.bravator.mobile.views.protocolos.ProtocolosControls;
import br.com.bravator.mobile.views.protocolos.ProtocolosControls_MembersInjector;
import br.com.bravator.mobile.views.protocolos.ProtocolosFragment;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

public final class DaggerProviderComponent implements ProviderComponent {
  private Provider<UserControl> provideControleUsuarioProvider;

  private Provider<ControleNotificacoes.ControleNotificacoesService>
      provideControleNotificacoesProvider;

  private MembersInjector<BaseActivity> baseActivityMembersInjector;

  private MembersInjector<Main> mainMembersInjector;

  /**
   * Cached per component and sourced from AppModule; UserControl and AuthenticateUser.Login read
   * it.
   */
  private Provider<Context> providesContextProvider;

  /**
   * The only provider here without DoubleCheck, so each get() calls ProviderModule's Realm
   * provision anew instead of reusing an earlier Realm.
   */
  private Provider<Realm> provideRealmProvider;

  private MembersInjector<UserControl> userControlMembersInjector;

  private MembersInjector<RegistrationIntentService> registrationIntentServiceMembersInjector;

  private Provider<SegurancaUsuario> provideSegurancaUsuarioProvider;

  private MembersInjector<NetworkActivity> networkActivityMembersInjector;

  private MembersInjector<SegurancaUsuario> segurancaUsuarioMembersInjector;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private MembersInjector<DownloadView> downloadViewMembersInjector;

  private Provider<Application> providesApplicationProvider;

  private MembersInjector<JBNetworkAlertas> jBNetworkAlertasMembersInjector;

  private MembersInjector<ControleNotificacoes.ControleNotificacoesService>
      controleNotificacoesServiceMembersInjector;

  private MembersInjector<ConfiguracoesGCM> configuracoesGCMMembersInjector;

  private Provider<Dimensoes> provideDimensoesProvider;

  private MembersInjector<WebNavigator> webNavigatorMembersInjector;

  private MembersInjector<ValidaLogin> validaLoginMembersInjector;

  private MembersInjector<AuthenticateUser.Login> loginMembersInjector;

  private MembersInjector<WebViewFragment> webViewFragmentMembersInjector;

  private MembersInjector<ProtocolosControls> protocolosControlsMembersInjector;

  private MembersInjector<FilesUploadControl> filesUploadControlMembersInjector;

  private DaggerProviderComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * There is no create() shortcut, because build() fails unless an AppModule has been set first.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are assigned in dependency order. Each injector is created only after every provider it
   * receives has been assigned, because create() captures the provider references passed at that
   * moment; reordering could hand an injector a null provider.
   */
  private void initialize(final Builder builder) {

    // DoubleCheck caches the first Dimensoes the module returns and serves that object on every
    // later get() for this component instance.
    this.provideDimensoesProvider =
        DoubleCheck.provider(ProviderModule_ProvideDimensoesFactory.create(builder.providerModule));

    this.provideControleUsuarioProvider =
        DoubleCheck.provider(
            ProviderModule_ProvideControleUsuarioFactory.create(builder.providerModule));

    // BaseActivity receives Dimensoes and UserControl. These same two shared providers also feed
    // Main, NetworkActivity, LoginActivity, DownloadView and WebNavigator.
    this.baseActivityMembersInjector =
        BaseActivity_MembersInjector.create(
            provideDimensoesProvider, provideControleUsuarioProvider);

    // Must be assigned before mainMembersInjector and protocolosControlsMembersInjector, which
    // both read this field.
    this.provideControleNotificacoesProvider =
        DoubleCheck.provider(
            ProviderModule_ProvideControleNotificacoesFactory.create(builder.providerModule));

    this.mainMembersInjector =
        Main_MembersInjector.create(
            provideDimensoesProvider,
            provideControleUsuarioProvider,
            provideControleNotificacoesProvider);

    // Injectors that take this provider (UserControl, RegistrationIntentService, NetworkActivity,
    // LoginActivity and ValidaLogin) each trigger a fresh call to the module's Realm provision
    // when they inject.
    this.provideRealmProvider =
        ProviderModule_ProvideRealmFactory.create(builder.providerModule);

    // Comes from the required AppModule and is cached after its first use.
    this.providesContextProvider =
        DoubleCheck.provider(AppModule_ProvidesContextFactory.create(builder.appModule));

    this.userControlMembersInjector =
        UserControl_MembersInjector.create(provideRealmProvider, providesContextProvider);

    this.registrationIntentServiceMembersInjector =
        RegistrationIntentService_MembersInjector.create(provideRealmProvider);

    // One SegurancaUsuario per component, shared by NetworkActivity, LoginActivity, WebNavigator,
    // AuthenticateUser.Login and WebViewFragment.
    this.provideSegurancaUsuarioProvider =
        DoubleCheck.provider(
            ProviderModule_ProvideSegurancaUsuarioFactory.create(builder.providerModule));

    this.networkActivityMembersInjector =
        NetworkActivity_MembersInjector.create(
            provideDimensoesProvider,
            provideControleUsuarioProvider,
            provideSegurancaUsuarioProvider,
            provideRealmProvider);

    // This injector acts only on instances passed to inject(SegurancaUsuario), filling them from
    // the shared UserControl provider. It is separate from the provider above.
    this.segurancaUsuarioMembersInjector =
        SegurancaUsuario_MembersInjector.create(provideControleUsuarioProvider);

    this.loginActivityMembersInjector =
        LoginActivity_MembersInjector.create(
            provideDimensoesProvider,
            provideControleUsuarioProvider,
            provideSegurancaUsuarioProvider,
            provideRealmProvider);

    this.downloadViewMembersInjector =
        DownloadView_MembersInjector.create(
            provideDimensoesProvider, provideControleUsuarioProvider);

    // Application is cached like Context. It feeds JBNetworkAlertas and the notification service's
    // injector, and both receive the same object.
    this.providesApplicationProvider =
        DoubleCheck.provider(AppModule_ProvidesApplicationFactory.create(builder.appModule));

    this.jBNetworkAlertasMembersInjector =
        JBNetworkAlertas_MembersInjector.create(providesApplicationProvider);

    this.controleNotificacoesServiceMembersInjector =
        ControleNotificacoes_ControleNotificacoesService_MembersInjector.create(
            providesApplicationProvider);

    // ConfiguracoesGCM, like SegurancaUsuario and FilesUploadControl, depends only on the shared
    // UserControl provider.
    this.configuracoesGCMMembersInjector =
        ConfiguracoesGCM_MembersInjector.create(provideControleUsuarioProvider);

    this.webNavigatorMembersInjector =
        WebNavigator_MembersInjector.create(
            provideDimensoesProvider,
            provideControleUsuarioProvider,
            provideSegurancaUsuarioProvider);

    // ValidaLogin pairs the cached UserControl with an uncached Realm, so each validation
    // injection gets its own Realm.
    this.validaLoginMembersInjector =
        ValidaLogin_MembersInjector.create(provideControleUsuarioProvider, provideRealmProvider);

    // AuthenticateUser.Login is the only target that receives both SegurancaUsuario and Context.
    this.loginMembersInjector =
        AuthenticateUser_Login_MembersInjector.create(
            provideSegurancaUsuarioProvider, providesContextProvider);

    this.webViewFragmentMembersInjector =
        WebViewFragment_MembersInjector.create(
            provideSegurancaUsuarioProvider, provideControleUsuarioProvider);

    // ProtocolosControls shares the notification service instance that Main receives.
    this.protocolosControlsMembersInjector =
        ProtocolosControls_MembersInjector.create(provideControleNotificacoesProvider);

    this.filesUploadControlMembersInjector =
        FilesUploadControl_MembersInjector.create(provideControleUsuarioProvider);
  }

  /**
   * Dagger chooses the overload by the argument's static type, so a subclass passed as
   * BaseActivity gets only the members BaseActivity declares.
   */
  @Override
  public void inject(BaseActivity baseActivity) {
    baseActivityMembersInjector.injectMembers(baseActivity);
  }

  @Override
  public void inject(Main main) {
    mainMembersInjector.injectMembers(main);
  }

  /**
   * Fills the given UserControl with a fresh Realm and the cached Context. This works even though
   * the component also provides its own cached UserControl to other targets.
   */
  @Override
  public void inject(UserControl userControl) {
    userControlMembersInjector.injectMembers(userControl);
  }

  /**
   * ProtocolosFragment gets a no-op injector, so this call changes nothing; the same holds for
   * GCForDB, MigrationDB and UtilsDB below.
   */
  @Override
  public void inject(ProtocolosFragment protocolosFragment) {
    MembersInjectors.<ProtocolosFragment>noOp().injectMembers(protocolosFragment);
  }

  @Override
  public void inject(RegistrationIntentService registrationIntentService) {
    // Each call receives a new Realm from the uncached provider.
    registrationIntentServiceMembersInjector.injectMembers(registrationIntentService);
  }

  @Override
  public void inject(NetworkActivity networkActivity) {
    networkActivityMembersInjector.injectMembers(networkActivity);
  }

  @Override
  public void inject(SegurancaUsuario segurancaUsuario) {
    segurancaUsuarioMembersInjector.injectMembers(segurancaUsuario);
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    loginActivityMembersInjector.injectMembers(loginActivity);
  }

  @Override
  public void inject(GCForDB gcForDB) {
    MembersInjectors.<GCForDB>noOp().injectMembers(gcForDB);
  }

  @Override
  public void inject(DownloadView downloadView) {
    downloadViewMembersInjector.injectMembers(downloadView);
  }

  @Override
  public void inject(MigrationDB migrationDB) {
    MembersInjectors.<MigrationDB>noOp().injectMembers(migrationDB);
  }

  @Override
  public void inject(JBNetworkAlertas jbNetworkAlertas) {
    jBNetworkAlertasMembersInjector.injectMembers(jbNetworkAlertas);
  }

  /**
   * The passed service is filled from the cached Application provider.
   */
  @Override
  public void inject(ControleNotificacoes.ControleNotificacoesService controleNotificacoes) {
    controleNotificacoesServiceMembersInjector.injectMembers(controleNotificacoes);
  }

  @Override
  public void inject(ConfiguracoesGCM configuracoesGCM) {
    configuracoesGCMMembersInjector.injectMembers(configuracoesGCM);
  }

  @Override
  public void inject(WebNavigator webNavigator) {
    webNavigatorMembersInjector.injectMembers(webNavigator);
  }

  /**
   * Returns the module passed in, unchanged, after a no-op injection. It does not replace the
   * AppModule the component was built with.
   */
  @Override
  public AppModule app(AppModule appModule) {
    MembersInjectors.<AppModule>noOp().injectMembers(appModule);
    return appModule;
  }

  @Override
  public void inject(ValidaLogin validaLogin) {
    validaLoginMembersInjector.injectMembers(validaLogin);
  }

  @Override
  public void inject(UtilsDB utilsDB) {
    MembersInjectors.<UtilsDB>noOp().injectMembers(utilsDB);
  }

  @Override
  public void inject(AuthenticateUser.Login login) {
    loginMembersInjector.injectMembers(login);
  }

  @Override
  public void inject(WebViewFragment webViewFragment) {
    webViewFragmentMembersInjector.injectMembers(webViewFragment);
  }

  @Override
  public void inject(ProtocolosControls protocolosControls) {
    protocolosControlsMembersInjector.injectMembers(protocolosControls);
  }

  @Override
  public void inject(FilesUploadControl filesUploadControl) {
    filesUploadControlMembersInjector.injectMembers(filesUploadControl);
  }

  /**
   * Collects modules before build(). Each setter rejects null through checkNotNull and returns the
   * builder for chaining.
   */
  public static final class Builder {
    private AppModule appModule;

    private ProviderModule providerModule;

    private Builder() {}

    /**
     * ProviderModule falls back to a default instance, but AppModule has no default. If it is
     * missing, build() throws IllegalStateException naming the class.
     */
    public ProviderComponent build() {
      if (providerModule == null) {
        this.providerModule = new ProviderModule();
      }
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // The constructor runs initialize, so every provider and injector exists before the
      // component is returned.
      return new DaggerProviderComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder providerModule(ProviderModule providerModule) {
      this.providerModule = Preconditions.checkNotNull(providerModule);
      return this;
    }
  }
}
