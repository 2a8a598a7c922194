package net.raldarel.recruit.api.repository

import android.webkit.CookieManager
import kotlinx.coroutines.runBlocking
import net.raldarel.recruit.api.RecommendSuccess
import net.raldarel.recruit.api.response.LoginStatus
import net.raldarel.recruit.api.response.ViewJobTrackingKeySendStatus
import net.raldarel.recruit.api.task.ProfileInfoSource
import net.raldarel.recruit.api.task.RecordApplyCompleteSource
import net.raldarel.recruit.ds.appdata.dao.SubmittedDao
import net.raldarel.recruit.fragment.OtherFragmentViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import stubserver.SearchApiStub
import stubserver.StubServers

/** The coroutine sources (login check, profile, apply record, PostDay0) and the my-job task, against the local stand-ins. */
@RunWith(RobolectricTestRunner::class)
class ApiSourcesTest {

    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun startServers() {
        StubServers.start()
    }

    @After
    fun stopServers() {
        StubServers.stop()
    }

    /** The other tab's view model asks the login check with the web session cookie; a logged-in session reads as logged in, and its profile comes back. */
    @Test
    fun loggedInSessionReachesTheOtherTabAndItsProfile() {
        SearchApiStub.login("session-1")
        val viewModel = OtherFragmentViewModel(context)
        viewModel.getLoginStatus(context, mapOf("R2SESSIONID" to "session-1", "uacc" to "03"))
        repeat(200) {
            if (viewModel.isLoginStatus.value == null) {
                ShadowLooper.idleMainLooper()
                Thread.sleep(50)
            }
        }
        assertEquals(LoginStatus.IS_LOGIN, viewModel.isLoginStatus.value)

        val profile = runBlocking {
            ProfileInfoRepository(context, ProfileInfoSource.create(context, mapOf("R2SESSIONID" to "session-1"))).getProfileInfo()
        }
        assertEquals("山田 花子", profile!!.results.resultsInfo!!.kanjiSmi)
    }

    /** A web apply recorded with the page's tracking key shows up in my jobs (a form POST) and is stored as applied. */
    @Test
    fun recordedWebApplyIsListedInMyJobs() {
        CookieManager.getInstance().setCookie("https://jobsite.example", "ctk=ctk-1")
        val status = runBlocking {
            RecordApplyCompleteRepository(context, RecordApplyCompleteSource.create(context))
                .getStatus("https://jobsite.example/appComp/?joid=90001002")
        }
        assertEquals(ViewJobTrackingKeySendStatus.OK, status)

        assertTrue(loadMyJobs() is MyJobStatus.Success)
        assertTrue(SubmittedDao(context).isSubmitted("90001002"))
    }

    /** My jobs answered NG (Indeed's side failing) is an error, and the jobs stored by an earlier load stay stored. */
    @Test
    fun failedMyJobsKeepsTheStoredJobs() {
        CookieManager.getInstance().setCookie("https://jobsite.example", "ctk=ctk-1")
        runBlocking {
            RecordApplyCompleteRepository(context, RecordApplyCompleteSource.create(context))
                .getStatus("https://jobsite.example/appComp/?joid=90001002")
        }
        assertTrue(loadMyJobs() is MyJobStatus.Success)

        SearchApiStub.failIndeedCalls()
        assertEquals(MyJobStatus.Error, loadMyJobs())
        assertTrue(SubmittedDao(context).isSubmitted("90001002"))
    }

    /** Loads my jobs as the applied tab does, waiting for the answer. */
    private fun loadMyJobs(): MyJobStatus? {
        var loaded: MyJobStatus? = null
        MyJobRepository(context, object : MyJobRepository.MyJobCallBack {
            override fun onLoadFinished(status: MyJobStatus) {
                loaded = status
            }
        }).getMyJob()
        repeat(200) {
            if (loaded == null) {
                ShadowLooper.idleMainLooper()
                Thread.sleep(50)
            }
        }
        return loaded
    }

    /** PostDay0 recommendations come from the search host and are limited to the count asked for. */
    @Test
    fun postDay0RecommendationsComeFromTheSearchApi() {
        val status = runBlocking { PostDay0Repository(context).getRecommend(10) }

        assertEquals(10, (status as RecommendSuccess).jobList.size)
    }
}
