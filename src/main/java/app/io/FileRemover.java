package app.io;

import java.io.File;

/**
 * 文件移除接口
 */
public interface FileRemover {
    /**
     * 删除文件
     * @param file 文件
     */
    void delete(File file);

    /**
     * Removes a directory together with everything beneath it.
     */
    void deleteRecursively(File dir);

}
