package cn.selsalia.jsydriverclient.bean

/**
 * Reply of the file upload: the URL the stored file can be fetched from.
 */
data class UploadResponse(val downloadUrl: String = "")
