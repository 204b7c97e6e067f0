/*
 * Checks how requests fail and how repository jobs are replaced. A call made while the translation
 * service is stopped ends in an error state and a dialog showing its message. A request in a
 * language pair the service refuses returns an ApiErrorResponse carrying the service's text. A
 * second search sent under the same job key cancels the first job, while the second runs to
 * completion.
 */
package midador.estoniantoenglish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.lifecycle.LiveData;

import app.api.ApiErrorResponse;
import app.api.ApiResponse;
import app.core.api.TranslatorTextApi;
import app.di.module.ServiceModule;
import app.results.ui.ResultsViewModel;
import app.state.DataState;
import app.state.ResponseType;
import app.ui.state.MainViewState;
import app.ui.state.ViewEvent;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.Job;

import midador.estoniantoenglish.api.network_response.TranslateResponse;
import midador.estoniantoenglish.ui.main.history.HistoryFragment;
import midador.estoniantoenglish.ui.main.translate.TranslateFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


@RunWith(RobolectricTestRunner.class)
public class RepositoryFlowTest extends AppTestSupport {

    @Test
    public void aFailedCallIsReportedInADialogWithItsMessage() {
        launch();
        TranslateFragment fragment = currentFragment();
        List<DataState<MainViewState>> states = new ArrayList<>();
        // observeForever records every DataState the view model emits, so the last one can be
        // checked after the failure.
        fragment.getMainViewModel().getState().observeForever(states::add);

        // Stopping the local translator makes the call fail to connect, with no change to the
        // network state.
        translator.stop();
        typeAndPress("Tere", R.id.toHome);
        waitFor("the error dialog", () -> latestDialogText().contains("Failed to connect"));
        assertTrue(latestDialogText().contains("Error"));
        DataState<MainViewState> last = states.get(states.size() - 1);
        assertTrue(last.error.content.response.responseType instanceof ResponseType.Error);
        // After the failure, the result field stays empty.
        assertEquals("", text(R.id.txtTranslatedText));
    }

    @Test
    public void aRefusedCallCarriesTheServiceMessage() {
        ServiceModule module = new ServiceModule();
        // Builds the API with the module's own Retrofit builder, without launching the app.
        TranslatorTextApi api = module.provideTranslatorApi(module.provideRetrofitBuilder());
        JsonArray body = new JsonArray();
        JsonObject text = new JsonObject();
        text.addProperty("text", "Tere");
        body.add(text);
        // "de" is outside the pair the service accepts, so the answer is an error whose message
        // names the allowed languages.
        LiveData<ApiResponse<List<TranslateResponse>>> call = api.translate(3f, "de", "et", true, body);
        List<ApiResponse<List<TranslateResponse>>> answers = new ArrayList<>();
        call.observeForever(answers::add);
        waitFor("the answer", () -> !answers.isEmpty());
        assertTrue(((ApiErrorResponse<?>) answers.get(0)).getErrorMessage().contains("Only et and en are translated"));
    }

    @Test
    public void aSecondRequestUnderTheSameKeyCancelsTheFirst() {
        launch();
        navigateTo(R.id.historyFragment);
        settle();
        HistoryFragment fragment = currentFragment();
        ResultsViewModel viewModel = fragment.getMainViewModel();

        viewModel.sendEvent(new ViewEvent.SearchInHistoryEvent("a"));
        // The repository keeps one job per key. The second search replaces the "searchInHistory"
        // entry and cancels the job stored there.
        Job first = viewModel.repository.jobs.get("searchInHistory");
        viewModel.sendEvent(new ViewEvent.SearchInHistoryEvent("b"));
        Job second = viewModel.repository.jobs.get("searchInHistory");
        assertNotSame(first, second);
        assertTrue(first.isCancelled());
        // Once the looper settles, the second job has finished normally and the list is still
        // visible.
        settle();
        assertFalse(second.isCancelled());
        assertTrue(second.isCompleted());
        assertEquals(View.VISIBLE, view(R.id.recyclerView).getVisibility());
    }
}
