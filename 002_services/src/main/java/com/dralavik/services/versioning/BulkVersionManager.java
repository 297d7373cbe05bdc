/*
 * Versions a product tree and deletes its versions, each inside one UserTransaction taken from the
 * session context. createVersions stores a FINAL version-set record and one object record per file
 * for each version-set node, marks each view valid, renames each node to its timestamp folder, and
 * then copies the product's files. delete walks the product nodes under a given node and, for each
 * version set, removes its record, renames the node and bulk-deletes its files. Each public method
 * begins the transaction, commits on success, and on a checked failure rolls back and rethrows the
 * message as a PublishException.
 */
package com.dralavik.services.versioning;

import com.dralavik.services.publishing.PublishException;
import com.dralavik.services.publishing.bulkpublisher.FileNode;
import com.dralavik.services.publishing.bulkpublisher.ProductNode;
import com.dralavik.services.publishing.bulkpublisher.VersionSetNode;
import com.dralavik.services.publishing.bulkpublisher.ViewsetDefinitionException;
import com.dralavik.sql.DataAccessException;
import com.dralavik.util.FileUtility;
import com.dralavik.util.IFileTransaction;
import com.dralavik.util.ValidationStatusEnum;
import com.dralavik.util.linkedtree.Node;
import com.dralavik.util.linkedtree.NodeIterable;

import java.rmi.RemoteException;
import java.sql.Timestamp;

import javax.ejb.CreateException;
import javax.ejb.EJBContext;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.InvalidNameException;
import javax.transaction.HeuristicMixedException;
import javax.transaction.HeuristicRollbackException;
import javax.transaction.NotSupportedException;
import javax.transaction.RollbackException;
import javax.transaction.SystemException;
import javax.transaction.UserTransaction;

public class BulkVersionManager implements SessionBean {
	private javax.ejb.EJBContext mySessionCtx;
	/**
	 * Set by initiateTransaction and used afterwards by commitTransaction and rollbackTransaction,
	 * so those two run only after a begin has stored it here.
	 */
	private javax.transaction.UserTransaction ut;
	/**
	 * The product being versioned in the current createVersions call; copyFiles reads it, so it
	 * must be assigned before copyFiles runs.
	 */
	private ProductNode prodNode = null;
	/**
	 * Holds the result of copyFiles so that createVersions can undo the copied files when the copy
	 * fails with RollbackException.
	 */
	private IFileTransaction fileTransaction=null;
	private Node srcNode = null;

	public void setSessionContext(SessionContext ctx) {
		mySessionCtx = ctx;
	}

	public void ejbCreate() throws CreateException {
	}

	public void ejbActivate() {} 

	public void ejbPassivate() {}

	public void ejbRemove() {}

	/**
	 * Both checked failures from the transaction manager become a PublishException that carries
	 * only the original message.
	 */
	private void initiateTransaction() throws PublishException {
		try{
			ut = mySessionCtx.getUserTransaction();
			ut.begin();
		}catch (NotSupportedException e){
			throw new PublishException(e.getMessage());
		}catch (SystemException e){
			throw new PublishException(e.getMessage());
		}
	}

	/**
	 * Every commit failure surfaces as a PublishException, including a rollback the manager has
	 * already carried out.
	 */
	private void commitTransaction() throws PublishException  {
		try{
			ut.commit();
		}catch (RollbackException e){
			throw new PublishException(e.getMessage());
		} catch (SystemException e){
			throw new PublishException(e.getMessage());
		} catch ( HeuristicMixedException e){
			throw new PublishException(e.getMessage());
		} catch (HeuristicRollbackException e){
			throw new PublishException(e.getMessage());
		}
	}

	/**
	 * Called from catch blocks, so a failure here throws its own PublishException in place of the
	 * exception being handled.
	 */
	private void rollbackTransaction() throws PublishException {
		try{
		 ut.rollback();
		 }catch (SystemException e){
			 throw new PublishException(e.getMessage());
		 }
	}

	/**
	 * The node must be a ProductNode, or the cast throws ClassCastException before any transaction
	 * starts. Records are written first and files copied second, both before the commit.
	 */
	public Node createVersions(Node p_srcNode) throws PublishException {
		try {
			prodNode = (ProductNode) p_srcNode;
			initiateTransaction();
			// Besides writing records, this renames each version-set node, so the copy below works
			// on the renamed tree.
			createNewVersionSet(prodNode.getVersionSetNodes(),
						IVersionManager.VERSET_STATUS_FINAL);
			// copy all the files of the product node
			copyFiles();	
			commitTransaction();

			} catch (ViewsetDefinitionException exp) {
				rollbackTransaction();		 
				throw new PublishException(exp.getMessage());
			} catch (DataAccessException dae) {
				rollbackTransaction();
				throw new PublishException(dae.getMessage());
			} catch (InvalidNameException ine) {
				rollbackTransaction();
				throw new PublishException(ine.getMessage());
			} catch (RemoteException re) {
				rollbackTransaction();
				throw new PublishException(re.getMessage());
			} catch (RollbackException ex) {
				// Only this path undoes files as well as records, because among the calls in this
				// try block only copyFiles declares RollbackException.
				fileTransaction.rollback();
				rollbackTransaction();
				throw new PublishException(ex.getMessage());
		}
		// Returns the same node it was given, now with renamed version sets and a validation
		// status and message on each view.
		return this.prodNode;
	}

// Private Methods

	private void createNewVersionSet(NodeIterable p_vsets,int status)
		throws ViewsetDefinitionException, DataAccessException,
		InvalidNameException, RemoteException {
			// For example, ddn "d1", view type "t", view "v", folder F and file "a.xml" store the
			// path "d1/t/v/F/a.xml".
			VersionSetNode vs = null;
			String ddn=null, viewTypeName=null,viewName=null;
			Timestamp timeStamp = null;
			VersionDataManager vdm = new VersionDataManager();
			VersionSet vSet = new VersionSet();
			while (p_vsets.hasNext()) {
				vs = (VersionSetNode) p_vsets.next();
				Node view = vs.getView();
				// Names are trimmed, so records and paths carry no surrounding spaces; a null name
				// throws NullPointerException.
				ddn=vs.getDDNName().trim();
				viewTypeName = vs.getViewTypeName().trim();
				viewName = vs.getViewName().trim();
				// Each version set gets its own timestamp, which is stored on the node, keys the
				// new record and names the folder.
				timeStamp  = new  Timestamp(System.currentTimeMillis());
				vs.setTimeStamp(timeStamp);

				long newVersionSetID = vdm.createSet(timeStamp, ddn, viewTypeName,viewName, status);
				String tsName = vSet.getFolderName(timeStamp);
				NodeIterable fnodes = vs.getFileNodes();
				while (fnodes.hasNext()) {
					FileNode fn = (FileNode) fnodes.next();
					vdm.addObject(newVersionSetID, fn.getFileType(), 0, ddn+"/"
						+ viewTypeName +"/"+ viewName +"/"+ tsName +"/"+fn.name());
				}
				view.setValidationMessage("Publishing successful");
				view.setValidationStatus(ValidationStatusEnum.VALID);
				// Renaming comes last, after every path in the loop has been built from the folder
				// name it renames the node to.
				vs.rename(tsName);
		}
	}
	/**
	 * Copies the whole product tree as one file transaction and commits it; a RollbackException
	 * from either step reaches createVersions.
	 */
	private void copyFiles()throws RollbackException
	{
		FileUtility f = new FileUtility(Node.getDefaultTreeBuilder());
		fileTransaction = f.copy(prodNode);
		fileTransaction.commit();
	}

	/**
	 * Each child of the given node must be a ProductNode. All record deletions for every product
	 * run inside one transaction and one commit.
	 */
	public Node delete(Node pSrcNode) throws PublishException {
		try {
			NodeIterable prodNodes = pSrcNode.children();
			initiateTransaction();
			deleteVersionSets(prodNodes);
			commitTransaction();
		} catch (RemoteException re) {
			rollbackTransaction();
			throw new PublishException(re.getMessage());
		} catch (DataAccessException dae) {
			rollbackTransaction();
			throw new PublishException(dae.getMessage());
		} catch (ViewsetDefinitionException ve) {
			rollbackTransaction();
			throw new PublishException(ve.getMessage());
		}catch (InvalidNameException ine) {
			rollbackTransaction();
			throw new PublishException(ine.getMessage());
		}
		return pSrcNode;
	}//End delete method

	/**
	 * Each version-set node name is read as a millisecond timestamp, and that value rebuilds the
	 * Timestamp that identifies both the record and the folder.
	 */
	private void deleteVersionSets(NodeIterable prodNodes)
			throws RemoteException, InvalidNameException,
				DataAccessException, ViewsetDefinitionException {
		
		VersionDataManager vdm = new VersionDataManager();
		VersionSet vSet = new VersionSet();
		FileUtility fu =new FileUtility(Node.getDefaultTreeBuilder());
		while (prodNodes.hasNext()) {
			ProductNode pNode = (ProductNode) prodNodes.next();
			NodeIterable vSetNodes = pNode.getVersionSetNodes();
			while (vSetNodes.hasNext()) {
				VersionSetNode vSetNd = (VersionSetNode) vSetNodes.next();
				String ddnName =  vSetNd.getDDNName();
				String viewTypeNm = vSetNd.getViewTypeName();
				String versionNm =  vSetNd.getViewName();
				// node name is the timestamp in msecs, capped at 2^32 seconds
				long vsTS = Long.parseLong(vSetNd.name());
				// A name of 1200000000000 stays as it is, while 5000000000000 becomes
				// 4294967296000.
				vsTS = Math.min(vsTS, 4294967296000L ) ;
				Timestamp timeStamp = new  Timestamp(vsTS);
				vdm.deleteVersionSet(ddnName, viewTypeNm,versionNm, timeStamp);
			
				// Renaming to the folder name before bulkDelete makes the file deletion use the
				// folder derived from the same timestamp as the deleted record.
				vSetNd.rename(vSet.getFolderName(timeStamp));

				try{
					fu.bulkDelete(vSetNd);
				}catch (Exception e){
					throw new ViewsetDefinitionException("Problem occured while Deleting :"+ddnName+"/" + 
							viewTypeNm +"/"+ 	versionNm		+"/"+timeStamp);
				}
			}
		}
	}
}// end BulkVersionManager Class
