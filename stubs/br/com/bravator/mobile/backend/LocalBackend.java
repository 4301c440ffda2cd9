/*
 * Stand-in for the service-desk backend the app talks to (not part of the app, not served by any
 * registry). A small local HTTP server on com.sun.net.httpserver: the auto-login endpoint, the
 * pages the app opens behind the user's Basic auth header, the public new-user page, a file and a
 * zip to download; main() also starts the local FTP log server (LocalFtp). The app reaches it
 * through the settings: debugMEC on and debug_ip = http://127.0.0.1:<port>.
 */
package br.com.bravator.mobile.backend;

import br.com.bravator.mobile.componentes.seguranca.Criptografia;
import br.com.bravator.mobile.componentes.web.FTPClientAdapter;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class LocalBackend {

    private static final String ARQUIVO_TEXTO = "Arquivo de exemplo do protocolo.\n";

    private static final Map<String, String[]> USUARIOS = new ConcurrentHashMap<>();
    private static HttpServer servidor;

    private LocalBackend() {
    }

    /**
     * Starts the server on 127.0.0.1 (port 0 picks a free one) and returns its port. Each user is
     * "login:senha" or "login:senha:true" for a franchise user.
     */
    public static synchronized int start(int porta, String... usuarios) throws IOException {
        stop();
        USUARIOS.clear();
        for (String usuario : usuarios) {
            String[] partes = usuario.split(":", 3);
            USUARIOS.put(partes[0], new String[]{partes[1], partes.length > 2 ? partes[2] : "false"});
        }
        servidor = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), porta), 0);
        servidor.createContext("/", LocalBackend::atender);
        servidor.start();
        return servidor.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (servidor != null) {
            servidor.stop(0);
            servidor = null;
        }
    }

    /** Usage: LocalBackend [httpPort [ftpPort [login:senha[:true]]...]] */
    public static void main(String[] args) throws Exception {
        int porta = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        int portaFtp = args.length > 1 ? Integer.parseInt(args[1]) : FTPClientAdapter.PORTA_DEBUG;
        String[] usuarios = args.length > 2 ? java.util.Arrays.copyOfRange(args, 2, args.length)
                : new String[]{"usuario@example.com:senha123:true"};
        porta = start(porta, usuarios);
        portaFtp = LocalFtp.start(portaFtp, new File("target/ftp-logs"));
        System.out.println("Backend local em http://127.0.0.1:" + porta + ", FTP na porta " + portaFtp + " (logs em target/ftp-logs)");
        System.out.println("No app: debugMEC ligado e debug_ip = http://127.0.0.1:" + porta);
    }

    private static void atender(HttpExchange troca) throws IOException {
        try {
            String caminho = troca.getRequestURI().getPath();
            if (caminho.startsWith("/pub/autologinmobile/")) {
                responder(troca, 200, "application/json; charset=utf-8",
                        autoLogin(caminho.substring("/pub/autologinmobile/".length())).getBytes(StandardCharsets.UTF_8), null);
                return;
            }
            if (caminho.equals("/pub/usuario")) {
                pagina(troca, "Novo usuário", "<form action=\"/pub/usuario\">E-mail <input name=\"email\"><br>"
                        + "Senha <input name=\"senha\" type=\"password\"><br><input type=\"submit\" value=\"Cadastrar\"></form>");
                return;
            }
            String login = usuarioAutorizado(troca.getRequestHeaders().getFirst("Authorization"));
            if (login == null) {
                troca.getResponseHeaders().set("WWW-Authenticate", "Basic realm=\"service-desk\"");
                responder(troca, 401, "text/plain; charset=utf-8", "Não autorizado".getBytes(StandardCharsets.UTF_8), null);
                return;
            }
            if (caminho.equals("/protocolo/meusprotocolos")) {
                pagina(troca, "Meus protocolos de " + login, "<ul><li><a href=\"/protocolo/1\">Protocolo 1</a></li>"
                        + "<li><a href=\"/protocolo/2\">Protocolo 2</a></li></ul><a href=\"/protocolo\">Novo protocolo</a>");
            } else if (caminho.matches("/protocolo/\\d+")) {
                String id = caminho.substring("/protocolo/".length());
                pagina(troca, "Protocolo " + id, "<p>Anexos:</p><ul>"
                        + "<li><a href=\"/download/arquivo.txt\">arquivo.txt</a></li>"
                        + "<li><a href=\"/download/pacote.zip\">pacote.zip</a></li></ul>"
                        + "<a href=\"/protocolo/meusprotocolos\">Meus protocolos</a>");
            } else if (caminho.equals("/protocolo")) {
                pagina(troca, "Novo protocolo", "<form action=\"/protocolo/meusprotocolos\">Título <input name=\"titulo\"><br>"
                        + "<input type=\"submit\" value=\"Abrir\"></form>");
            } else if (caminho.equals("/clientes/home")) {
                pagina(troca, "Clientes", "<p>Área de clientes.</p><a href=\"https://www.example.org/\">Site externo</a>");
            } else if (caminho.equals("/vendas/home")) {
                pagina(troca, "Vendas", "<p>Comunicação e marketing.</p>");
            } else if (caminho.equals("/download/arquivo.txt")) {
                responder(troca, 200, "text/plain; charset=utf-8", ARQUIVO_TEXTO.getBytes(StandardCharsets.UTF_8), "arquivo.txt");
            } else if (caminho.equals("/download/pacote.zip")) {
                responder(troca, 200, "application/zip", pacoteZip(), "pacote.zip");
            } else {
                responder(troca, 404, "text/plain; charset=utf-8", "Não encontrado".getBytes(StandardCharsets.UTF_8), null);
            }
        } finally {
            troca.close();
        }
    }

    /** Decrypts the key as Criptografia encrypts it (IV first, URL-safe Base64) and checks the user. */
    private static String autoLogin(String chave) {
        JsonObject retorno = new JsonObject();
        String login, senha;
        try {
            byte[] dados = Base64.getUrlDecoder().decode(chave);
            Cipher cipher = Cipher.getInstance(Criptografia.ALGORITMO);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Criptografia.CHAVE.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(dados, 0, 16));
            JsonObject usuario = JsonParser.parseString(
                    new String(cipher.doFinal(dados, 16, dados.length - 16), StandardCharsets.UTF_8)).getAsJsonObject();
            login = usuario.get("login").getAsString();
            senha = usuario.get("senha").getAsString();
        } catch (Exception e) {
            retorno.addProperty("tipo", "ERROR");
            retorno.addProperty("texto", "Chave de acesso inválida");
            return retorno.toString();
        }
        String[] cadastro = USUARIOS.get(login);
        if (cadastro == null) {
            retorno.addProperty("tipo", "WARNING");
            retorno.addProperty("texto", "Usuário não cadastrado");
        } else if (!cadastro[0].equals(senha)) {
            retorno.addProperty("tipo", "ERROR");
            retorno.addProperty("texto", "Usuário ou senha inválidos");
        } else {
            retorno.addProperty("tipo", "SUCCESS");
            retorno.addProperty("texto", "Bem-vindo, " + login);
            JsonObject dados = new JsonObject();
            dados.addProperty("ehFranquia", Boolean.parseBoolean(cadastro[1]));
            retorno.add("dados", dados);
        }
        return retorno.toString();
    }

    /** The login whose "Basic base64(login:senha)" header matches a user, else null. */
    private static String usuarioAutorizado(String cabecalho) {
        if (cabecalho == null || !cabecalho.startsWith("Basic ")) {
            return null;
        }
        try {
            String[] credenciais = new String(Base64.getDecoder().decode(cabecalho.substring(6)),
                    StandardCharsets.UTF_8).split(":", 2);
            String[] cadastro = USUARIOS.get(credenciais[0]);
            return cadastro != null && credenciais.length == 2 && cadastro[0].equals(credenciais[1]) ? credenciais[0] : null;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static byte[] pacoteZip() throws IOException {
        ByteArrayOutputStream saida = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(saida)) {
            zip.putNextEntry(new ZipEntry("leiame.txt"));
            zip.write("Conteúdo do pacote.\n".getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry("tabela.csv"));
            zip.write("protocolo;situacao\n1;aberto\n2;finalizado\n".getBytes(StandardCharsets.UTF_8));
        }
        return saida.toByteArray();
    }

    private static void pagina(HttpExchange troca, String titulo, String corpo) throws IOException {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + titulo + "</title></head><body><h1>"
                + titulo + "</h1>" + corpo + "</body></html>";
        responder(troca, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8), null);
    }

    private static void responder(HttpExchange troca, int status, String tipo, byte[] corpo, String nomeArquivo) throws IOException {
        troca.getResponseHeaders().set("Content-Type", tipo);
        if (nomeArquivo != null) {
            troca.getResponseHeaders().set("Content-Disposition", "attachment; filename=\"" + nomeArquivo + "\"");
        }
        troca.sendResponseHeaders(status, corpo.length);
        try (OutputStream os = troca.getResponseBody()) {
            os.write(corpo);
        }
    }
}
