package br.com.bravator.mobile.componentes.protocolos.gerenciamento;

import br.com.bravator.mobile.componentes.enums.TipoEventoEnum;
import br.com.bravator.mobile.domain.PushMessage;
import br.com.bravator.mobile.models.entity.Protocolo;
import br.com.bravator.mobile.models.entity.ProtocoloInteracoes;
import br.com.bravator.mobile.utils.UtilsDB;
import br.com.bravator.mobile.utils.component.observercomponent.EventBus;
import br.com.bravator.mobile.utils.component.observercomponent.EventTypeObserved;
import br.com.bravator.mobile.utils.component.observercomponent.ObserverType;
import br.com.bravator.mobile.utils.component.observercomponent.interfaces.ObserverData;
import br.com.bravator.mobile.views.protocolos.ProtocolosFragment;

import io.realm.Realm;

import java.util.Date;

public class ControleEntrada implements ObserverData {

    private static final ControleEntrada controleEntrada = new ControleEntrada();
    private Boolean notificar = true;

    public static ControleEntrada getInstance() {
        return controleEntrada;
    }

    public void executar(PushMessage... pushMessages) {

        for (PushMessage p : pushMessages) {
            if (p.getTipoEvento() == TipoEventoEnum.VISUALIZACAO) {
                marcarComoLido(p);
            } else {
                persistir(p);
            }
        }

        if (!notificar) {
            EventBus.getInstance().post(ObserverType.CANCELAR);
        }
    }

    public void persistir(PushMessage... pushMessage) {

        Realm realm = Realm.getDefaultInstance();
        for (final PushMessage aPushMessage : pushMessage) {
            realm.executeTransaction(new ProtocoloTransaction(aPushMessage));
            EventTypeObserved.getInstance().notifyObserver(ProtocolosFragment.class, ObserverType.ATUALIZAR);
        }
        realm.close();
    }

    public void marcarComoLido(PushMessage... pushMessage) {
        for (final PushMessage aPushMessage : pushMessage) {

            Realm realm = Realm.getDefaultInstance();

            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    Protocolo protocoloEntity = realm.where(Protocolo.class).equalTo("id", aPushMessage.getId()).findFirst();
                    if (protocoloEntity != null) {

                        for (ProtocoloInteracoes e : protocoloEntity.getInteracoes()) {
                            e.setLido(true);
                        }

                        protocoloEntity.setLido(true);
                    }
                }
            });

            EventTypeObserved.getInstance().notifyObserver(ProtocolosFragment.class, ObserverType.ATUALIZAR);
            EventTypeObserved.getInstance().BuildAndNotify(new ControleNotificacoes.ControleNotificacoesService(), ObserverType.NOTIFICACAO);

            realm.close();
        }
    }

    @Override
    public void onUpdate(ObserverType type, Object data) {
        if (data instanceof PushMessage) {
            executar((PushMessage) data);
        }
    }

    private class ProtocoloTransaction implements Realm.Transaction {

        private final PushMessage pushMessage;
        private Realm realm;
        private Protocolo protocolo;
        private ProtocoloInteracoes interacoes;


        public ProtocoloTransaction(PushMessage aPushMessage) {
            pushMessage = aPushMessage;
        }


        public void bindProtocolo() {
            if (protocolo == null) {
                protocolo = realm.createObject(Protocolo.class, pushMessage.getId());
                protocolo.setMarcadoStatus(false);
            }
            protocolo.setUltimaInteracao(pushMessage.getTipoEvento());
            protocolo.setLido(false);
            protocolo.setTitulo(pushMessage.getTitle());

            protocolo.setDate(new Date());

            notificar = !protocolo.getMarcadoStatus();
        }

        private void bindInteracao() {
            interacoes.setId(UtilsDB.getNextID(ProtocoloInteracoes.class));
            interacoes.setInteracao(pushMessage.getMessage());
            interacoes.setLido(false);
            interacoes.setTipoEvento(pushMessage.getTipoEvento());
            interacoes.setData(new Date());
        }

        @Override
        public void execute(Realm realm) {
            this.realm = realm;
            this.protocolo = realm.where(Protocolo.class).equalTo("id", pushMessage.getId()).findFirst();
            bindProtocolo();
            interacoes = new ProtocoloInteracoes();
            bindInteracao();
            this.protocolo.getInteracoes().add(interacoes);
        }
    }

}
