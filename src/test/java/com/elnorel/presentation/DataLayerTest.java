/*
 * Checks that the settings, configuration, topic and theme stores reached through fields of the
 * Robolectric-built QBApplication keep and return what is written to them. Each test works on the
 * one Application instance Robolectric sets up for it. Rx-backed stores are read through
 * TestSubscriber and asserted right after subscribe, so these tests expect those observables to
 * have emitted by the time subscribe returns. The configuration test first polls until the
 * server's copy has replaced the bundled one, which the app loads without the test asking for it.
 */
package com.elnorel.presentation;

import com.elnorel.domain.entity.Configuration;
import com.elnorel.domain.entity.Settings;
import com.elnorel.domain.entity.Theme;
import com.elnorel.domain.entity.Topic;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import rx.observers.TestSubscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The data layer's stores, as the Application's Dagger component joins them. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    /**
     * The cast holds only if the Application Robolectric builds from the manifest is a
     * QBApplication.
     */
    private final QBApplication app = (QBApplication) RuntimeEnvironment.getApplication();

    @Test
    public void settingsAreWrittenOnFirstRunAndReadBack() {
        Settings settings = app.settingsRepository.getSettings();
        // Nothing has been saved yet, so this read returns defaults, in which sounds are enabled.
        assertTrue(settings.getEnableSounds());
        settings.setLanguage("de");
        app.settingsRepository.setSettings(settings);
        // The value is read again through the repository after setSettings, not taken from the
        // local object.
        assertEquals("de", app.settingsRepository.getSettings().getLanguage());
    }

    @Test
    public void configurationsFromTheServerReplaceTheBundledOnes() {
        // Polls, because the server's configuration is stored some time after startup.
        AppRun.waitUntil("the server's configuration to be stored", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                TestSubscriber<Configuration> found = new TestSubscriber<>();
                app.configurationRepository.getConfiguration("MODULE_LOADING_PAGE_SECONDS").subscribe(found);
                // the bundled asset says "2", the stand-in server "1"
                return found.getOnErrorEvents().isEmpty() && "1".equals(found.getOnNextEvents().get(0).getValue());
            }
        });
        TestSubscriber<Configuration> missing = new TestSubscriber<>();
        app.configurationRepository.getConfiguration("NO_SUCH_MODULE").subscribe(missing);
        // An unknown key is reported as one onError event, not as an empty emission.
        assertEquals(1, missing.getOnErrorEvents().size());

        TestSubscriber<String> stored = new TestSubscriber<>();
        // Writes an empty list; the write's own result is not checked.
        app.configurationRepository.setConfigurations(Arrays.<Configuration>asList()).subscribe(stored);
        TestSubscriber<List<Configuration>> empty = new TestSubscriber<>();
        app.configurationRepository.getConfigurations().subscribe(empty);
        // getConfigurations does not emit an empty list: it fails once.
        assertEquals("an empty store reads as an error", 1, empty.getOnErrorEvents().size());
    }

    @Test
    public void topicsAreKeptAndCleared() {
        // Built with Gson so the JSON keys (topic_id, name) map to the entity as the app's own
        // parsing would.
        Topic topic = new Gson().fromJson("{\"topic_id\":\"7\",\"name\":\"Rivers\"}", Topic.class);
        app.preferencesTopicRepository.setGameTopics(Arrays.asList(topic));
        assertEquals("Rivers", app.preferencesTopicRepository.getGameTopics().get(0).getName());
        // A single clear empties the game topics and the special topics, which then read as empty
        // lists, not null.
        app.preferencesTopicRepository.clearTopics();
        assertTrue(app.preferencesTopicRepository.getGameTopics().isEmpty());
        assertTrue(app.preferencesTopicRepository.getSpecialTopics().isEmpty());
    }

    @Test
    public void aThemeIsStoredAndANullOneRefused() {
        TestSubscriber<String> refused = new TestSubscriber<>();
        // A null theme is reported through onError; addTheme does not throw it.
        app.themeRepository.addTheme(null).subscribe(refused);
        assertEquals(1, refused.getOnErrorEvents().size());

        Theme theme = new Gson().fromJson("{\"name\":\"Night\"}", Theme.class);
        // The result is not checked, and the read just below expects the write to have finished
        // once subscribe returns.
        app.themeRepository.addTheme(theme).subscribe(new TestSubscriber<String>());
        TestSubscriber<Theme> read = new TestSubscriber<>();
        app.themeRepository.getTheme().subscribe(read);
        assertEquals("Night", read.getOnNextEvents().get(0).getName());
    }
}
