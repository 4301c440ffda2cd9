package br.com.bravator.mobile.componentes.enums;

public enum TipoAlertaEnum {
    WARNING, INFO, ERROR, SUCCESS, QUESTION, NO_CONNECT, NO_DATA;

    public static TipoAlertaEnum get(String nome) {

        TipoAlertaEnum[] taes = TipoAlertaEnum.values();
        TipoAlertaEnum tae = null;

        for (TipoAlertaEnum t : taes) {
            if (t.name().equals(nome)) {
                tae = t;
                break;
            }
        }
        return tae;
    }


    public static String getName(TipoAlertaEnum enumParam) {

        String tipoAlerta = "";

        switch (enumParam) {
            case ERROR:
                tipoAlerta = "Erro";
                break;
            case WARNING:
                tipoAlerta = "Atenção";
                break;
            case INFO:
                tipoAlerta = "Informação";
                break;
            case SUCCESS:
                tipoAlerta = "Sucesso";
                break;
            case QUESTION:
                tipoAlerta = "?";
                break;
            case NO_CONNECT:
                tipoAlerta = "Sem conexão";
                break;
            case NO_DATA:
                tipoAlerta = "Não a dados para efetuar o login";
                break;
            default:
                tipoAlerta = "Erro desconhecido...";
                break;

        }

        return tipoAlerta;
    }
}
