/*
 * Table names and parameterized SQL for the statement service's document-id queues and catalog.
 * Each ? is a positional JDBC parameter, so values must be bound in the order the placeholders
 * appear in the text.
 */
package com.dralavik.services.statement;

public final class StatementDBConstants {

  public static final String DOCID_QUEUE_MASTER_TABLE = "docid_queue_master";
  public static final String DOCID_QUEUE_TABLE = "docid_queue";
  public static final String DOCID_CATALOG_TABLE = "ddn_docid_catalog";

  // Statements
  public static final String GET_DVN_SOURCE_NAME =
      "SELECT source FROM ddn_volumes WHERE ddn_vol_num = ?";
  public static final String GET_QUEUE_COUNT =
      "SELECT docid_count FROM ddn_docid_catalog WHERE id=?";
  /**
   * Joins master and item rows on the queue id, which is bound once. A master row with no items
   * returns no rows.
   */
  public static final String GET_DOCID_QUEUE =
      "SELECT dqm.docid_catalog_id, dqm.is_last, dq.ddn_vol_num, dq.docid, dq.account, dq.account_attribute, dq.failure_count "
          + " FROM docid_queue_master dqm, docid_queue dq"
          + " WHERE dqm.id = ? AND dqm.id=dq.queue_id";
  /**
   * Has the same columns as GET_DOCID_QUEUE, so the same row reader fits, but keeps only items
   * whose status is 'failed'.
   */
  public static final String GET_FAILED_DOCID_QUEUE =
      "SELECT dqm.docid_catalog_id, dqm.is_last, dq.ddn_vol_num, dq.docid, dq.account, dq.account_attribute, dq.failure_count"
          + " FROM docid_queue_master dqm, docid_queue dq"
          + " WHERE dqm.id = ? AND dqm.id=dq.queue_id AND dq.status='failed'";
  public static final String INSERT_DOCID_QUEUE =
      "INSERT INTO docid_queue (queue_id, ddn_vol_num, docid, account, account_attribute)"
          + " VALUES (?,?,?,?,?)";
  /**
   * Supplies only queue_id and ddn_vol_num; the docid, account and attribute columns are not given
   * values.
   */
  public static final String INSERT_EMPTY_DOCID_QUEUE =
      "INSERT INTO docid_queue (queue_id, ddn_vol_num)"
          + " VALUES (?,?)";
  public static final String SET_QUEUE_AS_LAST =
          "UPDATE docid_queue_master SET is_last=1 WHERE id = ?";
  public static final String SET_QUEUE_STATUS =
          "UPDATE docid_queue_master SET status = ? WHERE id = ?";
  /**
   * Binds status, failure date, queue id and docid in that order. failure_count rises by one on
   * every call, so two calls raise it by two.
   */
  public static final String UPDATE_DOCID_QUEUE =
          "UPDATE docid_queue SET status = ?, failure_count = failure_count + 1, failure_date = ? where queue_id = ? AND docid = ?";
  /**
   * Unlike UPDATE_DOCID_QUEUE, this leaves failure_count unchanged; it binds date, queue id and
   * docid.
   */
  public static final String SKIP_DOCID =
          "UPDATE docid_queue SET status = 'skipped', failure_date = ? where queue_id = ? AND docid = ?";
  /**
   * The three master updates differ in the columns they set. This one also sets num_of_docids, the
   * second leaves it out, and the third leaves status alone. In each, the id is bound last.
   */
  public static final String UPDATE_QUEUE_MASTER =
          "UPDATE docid_queue_master SET status = ?, num_of_docids = ?, num_of_done_docids = ?, "
          + " num_of_failed_docids = ?, num_of_canceled_docids = ? WHERE id = ?";
  public static final String UPDATE_QUEUE_MASTER2 =
          "UPDATE docid_queue_master SET status = ?, num_of_done_docids = ?, "
          + " num_of_failed_docids = ?, num_of_canceled_docids = ? WHERE id = ?";
  public static final String UPDATE_QUEUE_MASTER3 =
          "UPDATE docid_queue_master SET num_of_done_docids = ?, "
          + " num_of_failed_docids = ?, num_of_canceled_docids = ? WHERE id = ?";
  public static final String UPDATE_DOCID_INDEX =
      "UPDATE ddn_docid_catalog SET docid_index = ? WHERE id = ?";
  public static final String UPDATE_DOCID_INDEX_COUNT =
          "UPDATE ddn_docid_catalog SET docid_index = ?, docid_count = ? WHERE id = ?";
}
