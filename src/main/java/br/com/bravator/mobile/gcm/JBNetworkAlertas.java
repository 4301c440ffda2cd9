/*
 * Turns an alert push into an in-app notification. The constructor injects dependencies and then
 * runs tratarData, which validates the id and builds a PushMessage from the title, id, event type
 * and a description. It notifies ControleEntrada's observers, then posts NOTIFICACAO and ATUALIZAR
 * on the EventBus only when the user's preference for that event type allows it. Bundles without
 * an id are reported to Mint instead.
 */
package br.com.bravator.mobile.gcm;

import android.app.Application;
import android.os.Bundle;

import br.com.bravator.mobile.componentes.enums.TipoEventoEnum;
import br.com.bravator.mobile.componentes.protocolos.gerenciamento.ControleEntrada;
import br.com.bravator.mobile.componentes.protocolos.gerenciamento.ControleNotificacoes;
import br.com.bravator.mobile.di.Injector;
import br.com.bravator.mobile.domain.PushMessage;
import br.com.bravator.mobile.utils.Preferencias$Processed;
import br.com.bravator.mobile.utils.component.observercomponent.EventBus;
import br.com.bravator.mobile.utils.component.observercomponent.EventTypeObservedData;
import br.com.bravator.mobile.utils.component.observercomponent.ObserverType;

import com.splunk.mint.Mint;
import com.splunk.mint.MintLogLevel;

import javax.inject.Inject;

public class JBNetworkAlertas{
    @Inject
    Application mApp;

    private final Bundle mData;

    private final ControleNotificacoes.ControleNotificacoesService controleNotificacoes = new ControleNotificacoes.ControleNotificacoesService();

    public JBNetworkAlertas(Bundle data){
        Injector.getInstance().getInject().inject(this);

        mData = data;

        this.tratarData();
    }

    private void tratarData() {
        Boolean notificar = false;
        // A missing or empty id sends the message to the error log instead.
        if (!mData.getString(ConstantesGCM.ID,"").equals("")) {
            String title, message;
            Long id;
            TipoEventoEnum tipoEvento;

            title = mData.getString(ConstantesGCM.TITLE, "");
            // A non-numeric id makes Long.valueOf throw NumberFormatException out of the
            // constructor.
            id = Long.valueOf(mData.getString(ConstantesGCM.ID));
            tipoEvento = TipoEventoEnum.get(mData.getString(ConstantesGCM.TIPO));

            // Any bundle that carries a free-text message is treated as NAO_VALIDO, overriding the
            // received tipo.
            if (mData.getString(ConstantesGCM.MESSAGE) != null) {
                tipoEvento = TipoEventoEnum.NAO_VALIDO;
            }

            // The description comes from the usuario value, falling back to the message value when
            // usuario is absent.
            message = TipoEventoEnum.getDescricao(tipoEvento,
                    mData.getString(ConstantesGCM.USUARIO,
                            mData.getString(ConstantesGCM.MESSAGE)
                    )
            );

            PushMessage pushMessage = new PushMessage(title, message, id, tipoEvento);
            // Observers are notified for every alert that has an id, before and regardless of the
            // preference check below.
            EventTypeObservedData.getInstance().BuildAndNotify(ControleEntrada.getInstance(), ObserverType.NOTIFICACAO, pushMessage);

            // Only three types read a preference. VISUALIZACAO and all other types, NAO_VALIDO
            // included, leave notificar false.
            switch (tipoEvento) {
                case INCLUSAO_PARTICIPANTE:
                    notificar = Preferencias$Processed.getInstance().getNotificacaoMostrarInclusao();
                    break;
                case INCLUSAO_MENSAGEM:
                    notificar = Preferencias$Processed.getInstance().getNotificacaoMostrarMensagem();
                    break;
                case NOTIFICACAO_VENCIMENTO_EMAIL:
                    notificar = Preferencias$Processed.getInstance().getNotificacaoMostrarVencimento();
                    break;
                case VISUALIZACAO:
                    notificar = false;
                    break;
            }

            if (notificar) {
                EventBus.getInstance().post(ObserverType.NOTIFICACAO);
                EventBus.getInstance().post(ObserverType.ATUALIZAR);
            }
        }else {
            // The log text joins the bundle dump with the stored email, and the event is flushed
            // right after logging.
            Mint.logEvent("Erro GCM dado invalido > ".concat(mData.toString()).concat(Preferencias$Processed.getInstance().getEmail()), MintLogLevel.Error);
            Mint.flush();
        }
    }
}
