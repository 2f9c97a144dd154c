// Stand-in for the usage-statistics SDK's cache of pending records, read back by FileLoadCallback.
// Records are taken as they are: no codec is applied, nothing is tracked and nothing is sent.
package app.storage;

class FileCache {

    final Codec codec = new Codec();
    final Tracker tracker = new Tracker();
    boolean forceAccept;

    /** 1 refuses an empty record; 2 takes any other. */
    int process(byte[] record) {
        return record.length == 0 ? 1 : 2;
    }

    static class Codec {
        byte[] decode(byte[] data) {
            return data;
        }
    }

    static class Tracker {
        boolean isPending() {
            return false;
        }

        void clearPending() {
        }

        void markFinished() {
        }
    }
}
