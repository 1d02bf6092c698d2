// Stand-in for the app's backend at http://api.example/index.php/ (the real server can't be had).
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * An HTTP server on 127.0.0.1 answering the endpoints of API.java. The app reaches it through the
 * JVM proxy setting (-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT), so requests come with the
 * absolute URL; the endpoint is the path after /index.php/. Each area registers its endpoints in
 * the router; every other path gets {"code":"404","msg":"no such endpoint"}.
 */
public final class Backend {
    private final Store store = new Store();
    private final Map<String, Handler> routes = new HashMap<>();
    private final HttpServer server;
    private final ExecutorService executor;

    private Backend(int port) throws IOException {
        Reference reference = Reference.load();
        new Accounts(store, reference).routes(routes);
        new ReferenceData(reference).routes(routes);
        new Home(store, reference).routes(routes);
        new Addresses(store).routes(routes);
        new Logistics(store, reference).routes(routes);
        new Categories(store, reference).routes(routes);
        new Privileges(store, reference).routes(routes);
        new Browsing(store, reference).routes(routes);
        new Supplies(store, reference).routes(routes);
        new Purchases(store, reference).routes(routes);
        new Orders(store, reference).routes(routes);
        new Relations(store).routes(routes);
        new Diagnosis(store).routes(routes);
        new Circle(store).routes(routes);
        new Dating(store).routes(routes);
        new Issues(store, reference).routes(routes);
        new Bases(store, reference).routes(routes);
        new Mine(store, reference).routes(routes);
        new RedPackets(store).routes(routes);
        new Certifications(store).routes(routes);
        new Money(store, reference).routes(routes);
        new Videos(store).routes(routes);
        new MyProducts(store, reference).routes(routes);
        new Lives(store, reference).routes(routes);
        new Villages(store).routes(routes);

        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        executor = Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "backend");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.start();
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port). */
    public static Backend start(int port) {
        try {
            return new Backend(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The last SMS code this server "sent" to the mobile, or null. */
    public String smsCode(String mobile) {
        synchronized (store) {
            return store.smsCodes.get(mobile);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("backend listening on 127.0.0.1:" + backend.port());
        new CountDownLatch(1).await();
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        Reply reply;
        try {
            Request request = Request.read(exchange);
            Handler handler = routes.get(request.path());
            if (handler == null) {
                reply = Reply.fail("404", "no such endpoint");
            } else {
                synchronized (store) {
                    reply = handler.handle(request);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            reply = Reply.fail("500", String.valueOf(e));
        }
        byte[] body = reply.toJson().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
