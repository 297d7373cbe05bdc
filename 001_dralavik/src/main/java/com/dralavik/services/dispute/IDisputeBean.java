package com.dralavik.services.dispute;

/**
 * Remote interface of the dispute session bean.
 */
public interface IDisputeBean extends javax.ejb.EJBObject
{
}
