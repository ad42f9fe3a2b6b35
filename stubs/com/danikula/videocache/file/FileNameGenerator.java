// Stand-in for AndroidVideoCache's FileNameGenerator (com.danikula:videocache is not served by a registry).
package com.danikula.videocache.file;

public interface FileNameGenerator {

    String generate(String url);
}
