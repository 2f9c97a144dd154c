/*
 * Reads a file's bytes, decodes them with the shared cache's codec and hands the result to the
 * cache, returning whether the file is accepted. One instance works against one cache, whose
 * codec, tracker and forceAccept flag it reads on every call.
 */
package app.storage;

import java.io.File;
import java.io.FileInputStream;

class FileLoadCallback
  implements com.a.a.w.b_2
{
  final FileCache cache;
  
  FileLoadCallback(FileCache cache)
  {
    this.cache = cache;
  }
  
  @Override
  public void a(File file) {}
  
  @Override
  public boolean b(File file)
  {
    FileInputStream stream = null;
    try
    {
      byte[] data;
      try
      {
        stream = new FileInputStream(file);
        data = IoUtils.readBytes(stream);
      }
      finally
      {
        // The stream is closed before decoding, even when opening or reading throws.
        IoUtils.closeQuietly(stream);
      }
      byte[] decoded = cache.codec.decode(data);
      // data that cannot be decoded is treated as status 1
      int status;
      if (decoded == null) {
        status = 1;
      } else {
        status = cache.process(decoded);
      }
      if (status == 2 && cache.tracker.isPending()) {
        cache.tracker.clearPending();
      }
      return cache.forceAccept || status != 1;
    }
    catch (Exception e)
    {
      // Any exception gives false, even when forceAccept is set.
      return false;
    }
  }
  
  @Override
  public void c(File file)
  {
    cache.tracker.markFinished();
  }
}
