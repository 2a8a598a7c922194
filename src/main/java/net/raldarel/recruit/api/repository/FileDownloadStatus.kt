/*
 * Outcome of a file download: the saved file with an optional MIME type, or failure.
 */
package net.raldarel.recruit.api.repository

import java.io.File

sealed class FileDownloadStatus {

    data class Success(
        val downloadFile: File,
        val mimeType: String?
    ) : FileDownloadStatus()

    object Error : FileDownloadStatus()
}
