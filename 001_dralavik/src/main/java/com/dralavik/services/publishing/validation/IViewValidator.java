/*
 * Validator contract: implementations inspect the ViewNode passed to invoke.
 */
package com.dralavik.services.publishing.validation;

import com.dralavik.services.publishing.bulkpublisher.ViewNode;

public interface IViewValidator {

    public void invoke(ViewNode viewNode);

}
