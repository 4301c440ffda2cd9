/*
 * Turns a Download entity into the display strings of one list row; gerarDataView fills the four
 * public fields, which the row binds directly.
 */
package br.com.bravator.mobile.domain.RecyclerViewModels;

import br.com.bravator.mobile.dismiss_on_swipe.autoBinder.model.BaseItemModel;
import br.com.bravator.mobile.models.entity.Download;
import br.com.bravator.mobile.utils.UtilsFiles;
import br.com.bravator.mobile.utils.UtilsStrings;

public class DownloadItemModel extends BaseItemModel<Download> {
    public String idProtocolo,
            nomeArquivo,
            tamanhoDownload,
            dataDownload;

    public DownloadItemModel(Download item) {
        super(item);
    }

    @Override
    public void gerarDataView(Download item) {
        // getProtocoloID() must be non-null here, since toString() is called on it.
        idProtocolo = item.getProtocoloID().toString();
        nomeArquivo = item.getFileName();
        // The text is the fixed "Tamanho: " prefix followed by whatever UtilsFiles.sizeToString
        // renders for the raw size.
        tamanhoDownload = "Tamanho: "+ UtilsFiles.sizeToString(item.getSize());
        dataDownload = UtilsStrings.getDataFormatadaListView(item.getDataDownload());
    }
}
