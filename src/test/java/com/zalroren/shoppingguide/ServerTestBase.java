package com.zalroren.shoppingguide;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import goodsserver.GoodsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.concurrent.Callable;

/**
 * Runs the goods server of stubs/server on the port that R.string.base_url names, for each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {

    protected static final File DATA = new File("stubs/server/goods.json");
    private GoodsServer server;

    @Before
    public void startServer() throws IOException {
        startServer(DATA);
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    protected void startServer(File data) throws IOException {
        stopServer();
        server = GoodsServer.start(8377, data);
    }

    /** Restarts the server on a copy of the data whose home document the test has changed. */
    protected void startServerWithHome(java.util.function.Consumer<JsonObject> edit) throws IOException {
        JsonObject data;
        try (Reader reader = new FileReader(DATA)) {
            data = new Gson().fromJson(reader, JsonObject.class);
        }
        edit.accept(data.getAsJsonObject("home"));
        File copy = File.createTempFile("goods", ".json", new File("target"));
        copy.deleteOnExit();
        try (Writer writer = new FileWriter(copy)) {
            new Gson().toJson(data, writer);
        }
        startServer(copy);
    }

    /** Lets answers that change nothing visible arrive: runs the main looper for a while. */
    public static void settle() {
        for (int i = 0; i < 25; i++) {
            waitUntil(() -> true);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper until the condition holds, giving the client's thread time to answer. */
    public static void waitUntil(Callable<Boolean> condition) {
        try {
            for (int i = 0; i < 200; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("condition not reached");
    }
}
