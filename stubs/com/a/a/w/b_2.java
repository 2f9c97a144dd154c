// Stand-in for the usage-statistics SDK's file-walk callback (shrunk name): a(File) before a
// file, b(File) reads it and says whether it is done with, c(File) after it.
package com.a.a.w;

import java.io.File;

public interface b_2 {

    void a(File file);

    boolean b(File file);

    void c(File file);
}
