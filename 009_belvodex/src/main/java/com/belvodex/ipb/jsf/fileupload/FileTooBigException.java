/*
 * Unchecked exception that carries a long size along with the usual message and cause. Each
 * constructor passes its message or cause to RuntimeException and stores the size, which getSize
 * and setSize later read or replace.
 */
package com.belvodex.ipb.jsf.fileupload;

import com.belvodex.ipb.base.annotations.CanInvoke;

/**
 * Exception indicates, that file loaded by file upload component is too big
 */
@CanInvoke
public class FileTooBigException extends RuntimeException {

    private long size;

    public FileTooBigException(long size) {
	super();
	this.size = size;
    }

    public FileTooBigException(String message, Throwable cause, long size) {
	super(message, cause);
	this.size = size;
    }

    public FileTooBigException(String message, long size) {
	super(message);
	this.size = size;
    }

    public FileTooBigException(Throwable cause, long size) {
	super(cause);
	this.size = size;
    }

    public long getSize() {
	return size;
    }

    public void setSize(long size) {
	this.size = size;
    }

}
