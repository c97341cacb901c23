/*
 * Unit tests pin down BaseRepository.safeApiCall for three cases. A successful Response gives back
 * its body and posts Success. An HTTP error gives null and posts Error with the response code. A
 * thrown exception gives null and posts Error(0). status() idles the main looper before reading
 * _networkStatus, so a value handed to the main thread has landed before it is checked.
 */
package co.torvotro.tv.Model

import android.os.Looper
import co.torvotro.tv.Model.Networking.NetworkStatus
import co.torvotro.tv.Model.Repositories.BaseRepository
import java.io.IOException
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class BaseRepositoryTest {

    private val repository = BaseRepository()

    private fun status(): NetworkStatus? {
        shadowOf(Looper.getMainLooper()).idle()
        return repository._networkStatus.value
    }

    @Test
    fun successReturnsTheBodyAndPostsSuccess() {
        assertEquals("body", runBlocking { repository.safeApiCall { Response.success("body") } })
        assertEquals(NetworkStatus.Success, status())
    }

    @Test
    fun httpErrorReturnsNullAndPostsItsCode() {
        // A 404 response with an empty JSON body; only its code must reach the posted status.
        val error = Response.error<String>(404, ResponseBody.create(MediaType.get("application/json"), "{}"))
        assertNull(runBlocking { repository.safeApiCall { error } })
        assertEquals(NetworkStatus.Error(404), status())
    }

    @Test
    fun exceptionReturnsNullAndPostsCodeZero() {
        assertNull(runBlocking { repository.safeApiCall<String> { throw IOException("down") } })
        assertEquals(NetworkStatus.Error(0), status())
    }
}
