// Stands in for OkHttp's DiskLruCache (internal): whether writing its journal failed.
package diskcache

class JournalCache {
    var journalWriteFailed = false
}
