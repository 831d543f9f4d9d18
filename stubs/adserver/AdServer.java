// Stand-in for the plug-in's ad server and its statistics endpoint (the hosts that loader.AdsLoader,
// analytics.StatisticsY and DataY.DOMAIN name). It runs in the plug-in's JVM: fStart() sends that
// JVM's requests for *.example hosts through a local proxy to it, and trusts its certificate, made
// by keytool at start.
package adserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.URI;
import java.security.KeyStore;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class AdServer {

    /** Every request answered, as "path?query"; statistics start with /show/ or /click/. */
    public static final List<String> LOG = new CopyOnWriteArrayList<String>();

    // id, package, title, description, colour, the ad type it is a VIP ad for (or null)
    private static final Object[][] ADS = {
        {1, "com.example.starpainter", "Star Painter", "Paint the night sky with stars", 0x2E7D32, null},
        {2, "com.example.carwash", "Car Wash", "Wash and shine little cars", 0x1565C0, null},
        {3, "com.example.babyzoo", "Baby Zoo", "Feed the animals of the zoo", 0x8E24AA, "banner"},
    };
    private static final char[] PASS = "adserver".toCharArray();
    private static int sNext;
    private static boolean sStarted;

    public static synchronized void fStart() throws Exception {
        if (sStarted) return;
        File keys = File.createTempFile("adserver", ".p12");
        keys.delete();
        keys.deleteOnExit();
        new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-keystore", keys.getPath(),
                "-storepass", new String(PASS), "-alias", "adserver", "-keyalg", "RSA", "-validity", "2",
                "-dname", "CN=v2.ads-server.example", "-ext", "SAN=dns:v2.ads-server.example").inheritIO().start().waitFor();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keys)) {
            keyStore.load(in, PASS);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, PASS);
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(keyStore);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
        HttpsURLConnection.setDefaultSSLSocketFactory(ssl.getSocketFactory());

        InetAddress local = InetAddress.getLoopbackAddress();
        HttpServer http = HttpServer.create(new InetSocketAddress(local, 0), 0);
        HttpsServer https = HttpsServer.create(new InetSocketAddress(local, 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        http.createContext("/", AdServer::fAnswer);
        https.createContext("/", AdServer::fAnswer);
        http.start();
        https.start();
        // An http request reaches the server as a proxy request; an https one through CONNECT here.
        ServerSocket tunnel = new ServerSocket(0, 50, local);
        fThread(() -> {
            while (true) fTunnel(tunnel.accept(), https.getAddress());
        });
        SocketAddress httpProxy = http.getAddress(), tunnelProxy = tunnel.getLocalSocketAddress();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                if (uri.getHost() == null || !uri.getHost().endsWith(".example")) return List.of(Proxy.NO_PROXY);
                return List.of(new Proxy(Proxy.Type.HTTP, "https".equals(uri.getScheme()) ? tunnelProxy : httpProxy));
            }

            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException e) {
            }
        });
        sStarted = true;
    }

    private static void fAnswer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath(), query = exchange.getRequestURI().getRawQuery();
        String request = (query == null) ? path : path + "?" + query;
        LOG.add(request);
        System.out.println("adserver: " + request);
        String[] parts = path.split("/");
        Object[] ad = (parts.length == 3) ? fFind(parts[2]) : null;
        byte[] body = null;
        if (path.startsWith("/banner/")) {
            body = fJson(fNextAd(), 1).getBytes();
        } else if (path.equals("/signup")) {
            StringBuilder vip = new StringBuilder("{");
            for (Object[] a : ADS)
                if (a[5] != null) vip.append(vip.length() > 1 ? "," : "").append("\"" + a[5] + "\":" + fJson(a, 1));
            body = vip.append("}").toString().getBytes();
        } else if (path.startsWith("/show/") || path.startsWith("/click/")) {
            body = "{}".getBytes();
        } else if (ad != null && parts[1].equals("icon")) {
            body = fPng((Integer) ad[4], 128, 128, true);
        } else if (ad != null && parts[1].equals("image")) {
            body = fPng((Integer) ad[4], 600, 300, false);
        }
        exchange.sendResponseHeaders(body != null ? 200 : 404, body != null ? body.length : -1);
        if (body != null) exchange.getResponseBody().write(body);
        exchange.close();
    }

    private static synchronized Object[] fNextAd() {
        while (ADS[sNext % ADS.length][5] != null) sNext++;
        return ADS[sNext++ % ADS.length];
    }

    private static Object[] fFind(String id) {
        for (Object[] ad : ADS)
            if (String.valueOf(ad[0]).equals(id)) return ad;
        return null;
    }

    private static String fJson(Object[] ad, int times) {
        String url = "http://v2.adserver.example/";
        return String.format("{\"id\":%d,\"appid\":\"%s\",\"title\":\"%s\",\"desc\":\"%s\",\"icon\":\"%sicon/%d\",\"image\":\"%simage/%d\",\"times\":%d}",
                ad[0], ad[1], ad[2], ad[3], url, ad[0], url, ad[0], times);
    }

    private static byte[] fPng(int colour, int width, int height, boolean round) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        // the icon a circle of the ad's colour, the image a darker rectangle
        g.setColor(round ? new Color(colour) : new Color(colour).darker());
        if (round) g.fillOval(0, 0, width, height);
        else g.fillRect(0, 0, width, height);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static void fTunnel(Socket client, InetSocketAddress target) throws IOException {
        InputStream in = client.getInputStream();
        int c, end = 0;
        while (end < 4 && (c = in.read()) != -1) end = (c == "\r\n\r\n".charAt(end)) ? end + 1 : (c == '\r' ? 1 : 0);
        client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes());
        Socket server = new Socket(target.getAddress(), target.getPort());
        fThread(() -> fPump(in, server.getOutputStream(), client, server));
        fThread(() -> fPump(server.getInputStream(), client.getOutputStream(), client, server));
    }

    private static void fPump(InputStream in, OutputStream out, Socket a, Socket b) throws IOException {
        try {
            in.transferTo(out);
        } finally {
            a.close();
            b.close();
        }
    }

    private interface Job {
        void run() throws IOException;
    }

    private static void fThread(Job job) {
        Thread thread = new Thread(() -> {
            try {
                job.run();
            } catch (IOException e) {
            }
        });
        thread.setDaemon(true);
        thread.start();
    }
}
