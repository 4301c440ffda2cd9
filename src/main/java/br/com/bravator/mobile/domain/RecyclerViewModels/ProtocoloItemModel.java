/*
 * Flattens a Protocolo entity into the flags, strings and view states that one list row binds to.
 * gerarDataView reads the read and marked states, the last three interactions, whether the latest
 * event is a due notice or a finalization, and a query-based count of unread interactions, and
 * stores each result in a public field.
 */
package br.com.bravator.mobile.domain.RecyclerViewModels;

import android.view.View;

import br.com.bravator.mobile.componentes.enums.TipoEventoEnum;
import br.com.bravator.mobile.dismiss_on_swipe.autoBinder.model.BaseItemModel;
import br.com.bravator.mobile.models.entity.Protocolo;
import br.com.bravator.mobile.models.entity.ProtocoloInteracoes;
import br.com.bravator.mobile.utils.UtilsStrings;

import com.beardedhen.androidbootstrap.api.defaults.DefaultBootstrapBrand;

import java.util.List;

public class ProtocoloItemModel extends BaseItemModel<Protocolo> {
    public DefaultBootstrapBrand idProtocoloBrand;

    public boolean lidoLayoutB, lidoText, ignorarText, ignorarLayout, vencido, interacao1TF, interacao3TF, bgProtocolo;
    public Boolean interacao2TF;

    public String idProtocolo,
            titulo,
            data,
            interacao1,
            interacao2,
            interacao3,
            nInteracoes;
    public int interacoesVisivel;

    public ProtocoloItemModel(Protocolo item) {
        super(item);
    }

    @Override
    public void gerarDataView(Protocolo item) {
        List<ProtocoloInteracoes> interacoes = item.getInteracoes();
        lidoText = item.getLido();
        ignorarText = item.getMarcadoStatus();
        ignorarLayout = item.getMarcadoStatus();
        // Calling equals on the enum constant means a null latest interaction gives false rather
        // than throwing.
        vencido = TipoEventoEnum.NOTIFICACAO_VENCIMENTO_EMAIL
                .equals(
                        item.getUltimaInteracao()
                );
        lidoLayoutB = item.getLido();
        data = UtilsStrings.getDataFormatadaListView(item.getDate());

        // The three slots hold the last three interactions, oldest first. With five interactions,
        // slot 1 gets index 2, slot 2 index 3 and slot 3 index 4. With only one interaction, slots
        // 1 and 2 get "" and false.
        if (interacoes.size() > 2) {
            interacao1 = interacoes.get(interacoes.size() - 3).getInteracao();
            interacao1TF = interacoes.get(interacoes.size() - 3).getLido();
        } else {
            interacao1 = "";
            interacao1TF = false;
        }

        if (interacoes.size() > 1) {
            interacao2 = interacoes.get(interacoes.size() - 2).getInteracao();
            interacao2TF = interacoes.get(interacoes.size() - 2).getLido();
        } else {
            interacao2 = "";
            interacao2TF = false;
        }

        if (interacoes.size() > 0) {
            interacao3 = interacoes.get(interacoes.size() - 1).getInteracao();
            interacao3TF = interacoes.get(interacoes.size() - 1).getLido();
        } else {
            interacao3 = "";
            interacao3TF = false;
        }

        // The badge is SUCCESS only when the latest interaction is FINALIZACAO; any other value,
        // null included, gives PRIMARY.
        idProtocoloBrand = !TipoEventoEnum.FINALIZACAO.equals(item.getUltimaInteracao()) ? DefaultBootstrapBrand.PRIMARY : DefaultBootstrapBrand.SUCCESS;
        idProtocolo = item.getId().toString();
        titulo = item.getTitulo();

        // Unread interactions
        Long count = item.getInteracoes().where().equalTo("lido", false).count();
        // The badge text caps at "99+" (150 gives "99+", 7 gives "7") and is null for zero; in
        // that case the next line also hides the counter with GONE.
        nInteracoes = count > 99 ? "99+" : count == 0 ? null : String.valueOf(count);
        interacoesVisivel = count > 0 ? View.VISIBLE : View.GONE;

        bgProtocolo = item.getMarcadoStatus();
    }
}
