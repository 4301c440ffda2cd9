/*
 * Runs a database cleanup when at least one day has passed since the last cleanup date kept in the
 * key-value store. Executar starts Processo on a background thread and records today's date
 * straight away, so the date is saved even if the task later fails. Processo injects a Realm, runs
 * TransacaoLimpeza with the retention period from the preferences, and then tells
 * ProtocolosFragment to refresh.
 */
package br.com.bravator.mobile.db;

import android.os.AsyncTask;

import br.com.bravator.mobile.di.Injector;
import br.com.bravator.mobile.models.entity.Protocolo;
import br.com.bravator.mobile.models.entity.ProtocoloInteracoes;
import br.com.bravator.mobile.utils.L;
import br.com.bravator.mobile.utils.Preferencias$Processed;
import br.com.bravator.mobile.utils.UtilsDatas;
import br.com.bravator.mobile.utils.component.observercomponent.EventTypeObserved;
import br.com.bravator.mobile.utils.component.observercomponent.ObserverType;
import br.com.bravator.mobile.utils.constantes.Constantes;
import br.com.bravator.mobile.views.protocolos.ProtocolosFragment;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.Date;

import javax.inject.Inject;

/**
 * Garbage Collection para banco de dados.
 */
public class GCForDB {

	public void Executar() {
		String dataStr = KeyValueControl.getValue(Constantes.configuracaoDB.ULTIMA_LIMPEZA);
		Date ultimoAcesso = UtilsDatas.stringToDate(dataStr);

		if (UtilsDatas.diasEntreDatas(ultimoAcesso, new Date()) > 0) {
			new Processo().execute();
			KeyValueControl.setValue(Constantes.configuracaoDB.ULTIMA_LIMPEZA, UtilsDatas.dateToString(new Date()));
		}
	}

	public class Processo extends AsyncTask<String, String, Integer> {

		@Inject Realm mRealm;

		@Override
		protected Integer doInBackground(String... params) {
			try {
				// The retention value is parsed in TransacaoLimpeza's constructor inside this try.
				// A non-numeric setting or any failure in the transaction therefore ends the task
				// with no changes and no refresh notice.
				Injector.getInstance().getDBInject().inject(this);
                mRealm.executeTransaction(new TransacaoLimpeza(Preferencias$Processed.getInstance().getDbTempoLimpeza()));
                EventTypeObserved.getInstance().notifyObserver(ProtocolosFragment.class, ObserverType.ATUALIZAR);
            } catch (Exception e) {
                // TODO: Colocar Log aqui.
			}
			return null;
		}

		private class TransacaoLimpeza implements Realm.Transaction {

			private final Long tempoLimpeza;

			TransacaoLimpeza(String tempoLimpeza) {
				this.tempoLimpeza = Long.valueOf(tempoLimpeza);
			}

			@Override
			public void execute(Realm realm) {
				RealmResults<Protocolo> protocolos = realm
						.where(Protocolo.class)
						.equalTo("lido", true)
						.findAll();

				// Only read protocols are checked: those older than tempoLimpeza days go with all
				// their interactions, and the rest are trimmed of old read interactions.
				for (Protocolo p : protocolos) {
					// The comparison is strict, so a protocol exactly tempoLimpeza days old is
					// kept.
					if (UtilsDatas.diasEntreDatas(p.getDate(), new Date()) > tempoLimpeza) {
						L.i(" -> Removendo protocolo: " +p.getTitulo());
						p.getInteracoes().deleteAllFromRealm();
						p.deleteFromRealm();
					} else {
						RealmResults<ProtocoloInteracoes> interacoes = p.getInteracoes().where()
                                .equalTo("lido", true)
                                .findAll()
                                .sort("data", Sort.ASCENDING);

						// The size check counts all interactions, read or not, and deletion goes
						// oldest first. Example: 6 interactions with 4 read lose the 3 oldest read
						// ones and stop at 3 left, while 5 interactions with 1 read lose that one
						// and keep 4.
						for (ProtocoloInteracoes i : interacoes) {
							if (p.getInteracoes().size() > 3) {
								L.i("-> Removendo interação: " + i.getId().toString());
								i.deleteFromRealm();
							}
						}
					}
				}
			}
		}
	}
}
