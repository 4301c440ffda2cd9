package br.com.bravator.mobile.componentes.enums;

public enum TipoEventoEnum {
    CRIACAO, INCLUSAO_PARTICIPANTE, INCLUSAO_MENSAGEM, INCLUSAO_ARQUIVO, DOWNLOAD, FINALIZACAO, REMOCAO_PARTICIPANTE, EXCLUSAO, VISUALIZACAO, NOTIFICACAO_VENCIMENTO_EMAIL, REABERTO, ALTERACAO_ASSUNTO, ALTERACAO_PRAZO, EXCLUSAO_ARQUIVO, ALTERACAO_PERFIL_PARTICIPANTE, NOTIFICACAO_EMAIL, NOTIFICACAO_MOBILE, NAO_VALIDO;

    public static TipoEventoEnum get(String nome) {

        TipoEventoEnum[] tees = TipoEventoEnum.values();
        TipoEventoEnum tee = NAO_VALIDO;

        for (TipoEventoEnum e : tees)
            if (e.name().equals(nome)) {
                tee = e;
                break;
            }

        return tee;
    }


    public static String getDescricao(TipoEventoEnum enumParam, String participante) {

        // tipos sem descrição própria devolvem o texto recebido
        String desc = participante;

        switch (enumParam) {

            case REMOCAO_PARTICIPANTE:
                desc = "Removeu o participante " + participante + " do protocolo.";
                break;
            case INCLUSAO_PARTICIPANTE:
                desc = participante + " adicionou você no protocolo.";
                break;
            case INCLUSAO_MENSAGEM:
                desc = participante + " incluiu uma mensagem no protocolo.";
                break;
            case VISUALIZACAO:
                desc = participante + " visualizou o protocolo.";
                break;
            case INCLUSAO_ARQUIVO:
                desc = participante + " incluiu o arquivo no protocolo.";
                break;
            case DOWNLOAD:
                desc = participante + " pegou o arquivo do protocolo.";
                break;
            case ALTERACAO_ASSUNTO:
                desc = participante + " alterou o assunto do protocolo.";
                break;
            case EXCLUSAO:
                desc = participante + " excluiu o protocolo.";
                break;
            case FINALIZACAO:
                desc = participante + " finalizou o protocolo.";
                break;
            case REABERTO:
                desc = participante + " reabriu o protocolo.";
                break;
            case ALTERACAO_PRAZO:
                desc = participante + " alterou o prazo de vencimento do protocolo.";
                break;
            case ALTERACAO_PERFIL_PARTICIPANTE:
                desc = "Alterou o perfil do participante ".concat(participante).concat(".");
                break;
            case EXCLUSAO_ARQUIVO:
                desc = participante.concat(" excluiu um arquivo.");
                break;
            case NOTIFICACAO_VENCIMENTO_EMAIL:
                desc = "Amanhã esse protocolo ira vencer.";
                break;
        }

        return desc;
    }

}
