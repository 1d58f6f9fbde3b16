/*
 * Measures directory contents and deletes files or whole directory trees, printing each outcome to
 * standard output. deleteDirectory walks the tree depth-first, calling deleteFile for files and
 * itself for subdirectories, and stops at the first failure.
 */
package com.draneza.saf.utils;

import java.io.File;

public class FileUtils {

	/**
	 * 获取目录的大小
	 * 
	 * @param file
	 *            文件
	 * @return 目录大小
	 */

	public static long getDirectorySize(final File file) {
		long result = 0;
		// Only direct children are summed; a subdirectory adds its own length(), not its contents.
		// A non-directory gives 0. listFiles returns null on an I/O error, which would throw here.
		if (file.isDirectory()) {
			File[] fileList = file.listFiles();
			for (int i = 0; i < fileList.length; i++) {
				result += fileList[i].length();
			}
		}
		return result;
	}

	/**
	 * 删除文件 
	 * @param filePath 文件路径
	 * @return 是否成功
	 */
	public static boolean deleteFile(final String filePath) {
		boolean flag = false;
		File file = new File(filePath);
		if (file.isFile() && file.exists() && file.delete()) {
			flag = true;
			System.out.println("删除单个文件" + filePath + "成功！");
		} else {
			System.out.println("删除单个文件" + filePath + "失败！");
		}
		return flag;
	}

	/**
	 * 删除目录及目录下的文件
	 * @param dir 要删除的目录的文件路径
	 * @return 是否成功
	 * 
	 */
	public static boolean deleteDirectory(String dir) {
		boolean result = false;
		// Adds the trailing separator so the log messages show a uniform path.
		if (!dir.endsWith(File.separator)) {
			dir = dir + File.separator;
		}
		File dirFile = new File(dir);
		if ((!dirFile.exists()) || (!dirFile.isDirectory())) {
			System.out.println("删除目录失败" + dir + "目录不存在！");
			return result;
		}
		// Starts as true so an empty directory goes straight to deleting itself.
		result = true;
		File[] files = dirFile.listFiles();
		for (int i = 0; i < files.length; i++) {
			if (files[i].isFile()) {
				result = deleteFile(files[i].getAbsolutePath());
				// Breaking on the first failure leaves the remaining entries and the directory
				// itself in place.
				if (!result)
					break;
			} else {
				result = deleteDirectory(files[i].getAbsolutePath());
				if (!result)
					break;
			}
		}
		if (!result) {
			System.out.println("删除目录失败");
			return result;
		}
		// File.delete removes a directory only when it is empty, so this relies on the loop having
		// cleared it.
		if (dirFile.delete()) {
			System.out.println("删除目录" + dir + "成功！");
			return true;
		}
		System.out.println("删除目录" + dir + "失败！");
		return false;
	}
}
