/*
 * Callback contract: implementations act on the FileNode passed to invoke.
 */
package com.dralavik.services.publishing.validation;

import com.dralavik.services.publishing.bulkpublisher.FileNode;

public interface IContentHandler  {

    public void invoke(FileNode fileNode);
}
